/*
 * Extends Glide's RequestOptions so every setter returns GlideRequestOptions instead of the base
 * type, and calls chain without casts. Static factories start a new instance and apply one
 * setting. The six no-argument cached factories build a shared instance on first call, store it in
 * a static field and return that same object afterwards. Every override calls the base method and
 * casts the result. The cast holds because the base returns this object or a clone of it, and a
 * clone keeps the same runtime class.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily filled instances, one per no-argument factory. Each is null until that factory's
     * first call and is reused after that.
     */
    private static GlideRequestOptions fitCenterCache;
    private static GlideRequestOptions circleCropCache;
    private static GlideRequestOptions noTransitionCache;
    private static GlideRequestOptions dontTransformCache;
    private static GlideRequestOptions centerInsideCache;
    private static GlideRequestOptions centerCropCache;

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransition() {
        // Only the first call allocates; every later call returns the same object, so all callers
        // share it.
        if (noTransitionCache == null) {
            // The cached value is built with .autoClone() applied after the setting. The same pattern is
            // repeated in every cached factory.
            noTransitionCache = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return noTransitionCache;
    }

    /**
     * Not cached, since the result depends on the argument. For example, sizeMultiplierOf(0.5f)
     * loads at half the target size.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true, the load is served only from cached data and does not fetch from the source.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
        return new GlideRequestOptions().onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Sets the resource class the request decodes to, for example Bitmap.class.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeType(
            @NonNull Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }

    /**
     * The value passes through unchanged; the annotation only requires it to be zero or more.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(
            @IntRange(from = 0L) int value) {
        return new GlideRequestOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(
            @NonNull DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Each factory starts from default options. To combine two settings, chain an instance
        // setter onto one factory's result, for example encodeFormatOf(JPEG).encodeQuality(80),
        // rather than calling two factories.
        return new GlideRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(
            @IntRange(from = 0L, to = 100L) int quality) {
        // Quality is limited to 0 through 100 by the annotation.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@DrawableRes int resourceId) {
        // The resource-id and Drawable placeholders are separate overloads; only the Drawable one
        // accepts null.
        return new GlideRequestOptions().placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderDrawable(
            @Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropTransform() {
        if (centerCropCache == null) {
            // Because of autoClone, any later setter called on this shared object works on a copy.
            // One caller's changes therefore do not alter what the next caller of
            // centerCropTransform receives.
            centerCropCache = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key key) {
        // The key becomes part of the cache key, so a different key makes Glide treat the load as
        // a different resource.
        return new GlideRequestOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameTime(
            @IntRange(from = 0L) long value) {
        // Selects which frame of a video source to decode; the annotation requires a value of zero
        // or more.
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideTransform() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransformation() {
        if (dontTransformCache == null) {
            dontTransformCache = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformCache;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions option(@NonNull Option<T> option,
                                                @NonNull T value) {
        // General entry point for any Glide Option. The value's type must match the option's type
        // parameter.
        return new GlideRequestOptions().set(option, value);
    }

    /**
     * overrideOf passes one size to override, while overrideSize passes width and height.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int size) {
        return new GlideRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSize(int width, int height) {
        // overrideSize(300, 200) asks for a 300 by 200 pixel target, while overrideOf(300) asks
        // for 300 by 300.
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@DrawableRes int resourceId) {
        return new GlideRequestOptions().error(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorDrawable(
            @Nullable Drawable drawable) {
        // The Drawable overload accepts null; errorOf takes a drawable resource id instead.
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> value) {
        // Applies one bitmap transformation. For several, chain the varargs transform on the
        // result.
        return new GlideRequestOptions().transform(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority value) {
        return new GlideRequestOptions().priority(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropTransform() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterTransform() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions formatOption(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    /**
     * Covariant override so copies keep the subclass type; the cast relies on clone preserving the
     * runtime class.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions onlyRetrieveFromCache(boolean memoryCache) {
        // The argument named memoryCache is passed straight through as the
        // only-retrieve-from-cache flag.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(memoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions decode(
            @NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public <T> GlideRequestOptions transform(@NonNull Class<T> resourceClass,
                                      @NonNull Transformation<T> transformation) {
        // Registers the transformation for the given resource class only, instead of the
        // bitmap-based forms used by transform(Transformation<Bitmap>).
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * This varargs variant is deprecated. transform is the non-deprecated overload.
     */
    @SafeVarargs
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public final GlideRequestOptions transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        // The resource-id and Drawable error overloads both forward to the base error method with
        // their argument unchanged.
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        // Glide shows the fallback when the load's model is null, whereas error covers loads that
        // fail.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions frame(
            @IntRange(from = 0L) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    /**
     * lock has no CheckResult annotation, unlike most overrides here.
     */
    @Override
    @NonNull
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean isLocked) {
        // The isLocked argument is passed unchanged to the base skipMemoryCache.
        return (GlideRequestOptions) super.skipMemoryCache(isLocked);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
      // The optional* forms apply their transformation only where the resource type supports it,
      // instead of raising an error for unsupported types.
      return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
      return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
      return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
      return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transform) {
      return (GlideRequestOptions) super.optionalTransform(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideRequestOptions optionalTransform(@NonNull Class<T> resourceClass,
                                      @NonNull Transformation<T> transform) {
      return (GlideRequestOptions) super.optionalTransform(resourceClass, transform);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int overrideWidth) {
      // The single int arrives as overrideWidth, and the base uses it for both width and height.
      return (GlideRequestOptions) super.override(overrideWidth);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
      return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
      return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
      return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this one; settings present in options replace those
        // already set here.
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * autoClone() carries no CheckResult annotation. It is applied to each cached instance before storing.
     */
    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Same generic option setter as the static option factory, returned typed for chaining.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        // Turns off the transition animation; noTransition caches an instance built with this
        // call.
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * The annotation restricts sizeMultiplier to the range 0.0 to 1.0, as in the static
     * sizeMultiplierOf factory.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
