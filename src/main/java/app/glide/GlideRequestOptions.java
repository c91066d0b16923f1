package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.b.b0;
import b.b.j_2;
import b.b.k0;
import b.b.l0;
import b.b.s;
import b.b.t;

import d.e.a.s.n;
import d.e.a.s.r.d.p;
import d.e.a.w.a_2;
import d.e.a.w.i_2;

/**
 * The static factories start from a new instance each time. The methods named after crop, animate
 * and transition modes instead return one shared instance.
 */
public final class GlideRequestOptions extends i_2 implements Cloneable {

    /**
     * These cached instances are created lazily and without synchronization. Two threads may each
     * build one, and the last assignment wins.
     */
    private static GlideRequestOptions fitCenterCache;
    private static GlideRequestOptions circleCropCache;
    private static GlideRequestOptions noTransitionCache;
    private static GlideRequestOptions dontTransformCache;
    private static GlideRequestOptions dontAnimateCache;
    private static GlideRequestOptions centerCropCache;

    @j_2
    @k0
    public static GlideRequestOptions noTransition() {
        if (noTransitionCache == null) {
            // The cached value is built with .b() applied after the setting. The same pattern is
            // repeated in every cached factory.
            noTransitionCache = new GlideRequestOptions().k().b();
        }
        return noTransitionCache;
    }

    /**
     * The annotation restricts sizeMultiplier to the range 0.0 to 1.0.
     */
    @j_2
    @k0
    public static GlideRequestOptions sizeMultiplier(
            @t(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().F0(sizeMultiplier);
    }

    @j_2
    @k0
    public static GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return new GlideRequestOptions().G0(onlyRetrieveFromCache);
    }

    @j_2
    @k0
    public static GlideRequestOptions decodeType(
            @k0 Class<?> clazz) {
        return new GlideRequestOptions().o(clazz);
    }

    /**
     * The annotation requires a value of 0 or more.
     */
    @j_2
    @k0
    public static GlideRequestOptions timeout(
            @b0(from = 0L) int value) {
        return new GlideRequestOptions().I0(value);
    }

    @j_2
    @k0
    public static GlideRequestOptions diskCacheStrategy(
            @k0 d.e.a.s.p.j_2 strategy) {
        return new GlideRequestOptions().q(strategy);
    }

    @j_2
    @k0
    public static GlideRequestOptions downsample(@k0 p strategy) {
        return new GlideRequestOptions().u(strategy);
    }

    @j_2
    @k0
    public static GlideRequestOptions encodeFormat(@k0 Bitmap.CompressFormat format) {
        return new GlideRequestOptions().v(format);
    }

    /**
     * The annotation restricts quality to the range 0 to 100.
     */
    @j_2
    @k0
    public static GlideRequestOptions encodeQuality(
            @b0(from = 0L, to = 100L) int quality) {
        return new GlideRequestOptions().w(quality);
    }

    @j_2
    @k0
    public static GlideRequestOptions placeholder(@s int resourceId) {
        return new GlideRequestOptions().x(resourceId);
    }

    @j_2
    @k0
    public static GlideRequestOptions placeholderDrawable(
            @l0 Drawable drawable) {
        return new GlideRequestOptions().y(drawable);
    }

    @j_2
    @k0
    public static GlideRequestOptions centerCrop() {
        // The cache field is reused, so callers share one object; further chained calls act on
        // that shared object.
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().B().b();
        }
        return centerCropCache;
    }

    @j_2
    @k0
    public static GlideRequestOptions signature(@k0 d.e.a.s.b_2 key) {
        return new GlideRequestOptions().C(key);
    }

    @j_2
    @k0
    public static GlideRequestOptions frameTime(
            @b0(from = 0L) long value) {
        return new GlideRequestOptions().D(value);
    }

    @j_2
    @k0
    public static GlideRequestOptions dontAnimate() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideRequestOptions().s().b();
        }
        return dontAnimateCache;
    }

    @j_2
    @k0
    public static GlideRequestOptions dontTransform() {
        if (dontTransformCache == null) {
            dontTransformCache = new GlideRequestOptions().t().b();
        }
        return dontTransformCache;
    }

    @j_2
    @k0
    public static <T> GlideRequestOptions option(@k0 d.e.a.s.i_2<T> option,
                                                @k0 T value) {
        return new GlideRequestOptions().D0(option, value);
    }

    /**
     * override passes one size to u0, while overrideSize passes width and height to v0.
     */
    @j_2
    @k0
    public static GlideRequestOptions override(int size) {
        return new GlideRequestOptions().u0(size);
    }

    @j_2
    @k0
    public static GlideRequestOptions overrideSize(int width, int height) {
        return new GlideRequestOptions().v0(width, height);
    }

    @j_2
    @k0
    public static GlideRequestOptions error(@s int resourceId) {
        return new GlideRequestOptions().w0(resourceId);
    }

    @j_2
    @k0
    public static GlideRequestOptions errorDrawable(
            @l0 Drawable drawable) {
        return new GlideRequestOptions().x0(drawable);
    }

    @j_2
    @k0
    public static GlideRequestOptions bitmapTransform(@k0 n<Bitmap> value) {
        return new GlideRequestOptions().J0(value);
    }

    @j_2
    @k0
    public static GlideRequestOptions priority(@k0 d.e.a.j_2 value) {
        return new GlideRequestOptions().y0(value);
    }

    @j_2
    @k0
    public static GlideRequestOptions circleCrop() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().c().b();
        }
        return circleCropCache;
    }

    @j_2
    @k0
    public static GlideRequestOptions fitCenter() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().j().b();
        }
        return fitCenterCache;
    }

    @j_2
    @k0
    public static GlideRequestOptions formatOption(@k0 d.e.a.s.g_2 format) {
        return new GlideRequestOptions().E0(format);
    }

    /**
     * The clone is cast to this type so copies keep the covariant return type.
     */
    @Override
    @j_2
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Every override from here on only calls super and casts. This keeps GlideRequestOptions as
     * the return type so calls can be chained.
     */
    @k0
    @Override
    @j_2
    public GlideRequestOptions G0(boolean memoryCache) {
        return (GlideRequestOptions) super.G0(memoryCache);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions o(
            @k0 Class<?> resourceClass) {
        return (GlideRequestOptions) super.o(resourceClass);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions H0(@l0 Resources.Theme theme) {
        return (GlideRequestOptions) super.H0(theme);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions I0(@b0(from = 0L) int value) {
        return (GlideRequestOptions) super.I0(value);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions q(
            @k0 d.e.a.s.p.j_2 strategy) {
        return (GlideRequestOptions) super.q(strategy);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions J0(@k0 n<Bitmap> transformation) {
        return (GlideRequestOptions) super.J0(transformation);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions s() {
        return (GlideRequestOptions) super.s();
    }

    @k0
    @Override
    @j_2
    public <T> GlideRequestOptions M0(@k0 Class<T> resourceClass,
                                      @k0 n<T> transformation) {
        return (GlideRequestOptions) super.M0(resourceClass, transformation);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @SafeVarargs
    @k0
    @Override
    @j_2
    public final GlideRequestOptions O0(
            @k0 n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.O0(transformations);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions u(@k0 p strategy) {
        return (GlideRequestOptions) super.u(strategy);
    }

    /**
     * This varargs variant is deprecated. O0 is the non-deprecated overload.
     */
    @SafeVarargs
    @k0
    @Override
    @Deprecated
    @j_2
    public final GlideRequestOptions P0(
            @k0 n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.P0(transformations);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions Q0(boolean flag) {
        return (GlideRequestOptions) super.Q0(flag);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions v(@k0 Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.v(format);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions R0(boolean flag) {
        return (GlideRequestOptions) super.R0(flag);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions w(@b0(from = 0L, to = 100L) int value) {
        return (GlideRequestOptions) super.w(value);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions x(@s int resourceId) {
        return (GlideRequestOptions) super.x(resourceId);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions y(@l0 Drawable drawable) {
        return (GlideRequestOptions) super.y(drawable);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions z(@s int resourceId) {
        return (GlideRequestOptions) super.z(resourceId);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions A(@l0 Drawable drawable) {
        return (GlideRequestOptions) super.A(drawable);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions B() {
        return (GlideRequestOptions) super.B();
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions C(@k0 d.e.a.s.b_2 signature) {
        return (GlideRequestOptions) super.C(signature);
    }

    @k0
    @Override
    @j_2
    public GlideRequestOptions D(
            @b0(from = 0L) long value) {
        return (GlideRequestOptions) super.D(value);
    }

    /**
     * k0 has no j_2 annotation, unlike most overrides here.
     */
    @Override
    @k0
    public GlideRequestOptions k0() {
        return (GlideRequestOptions) super.k0();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions l0(boolean isLocked) {
        return (GlideRequestOptions) super.l0(isLocked);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions m0() {
      return (GlideRequestOptions) super.m0();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions n0() {
      return (GlideRequestOptions) super.n0();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions o0() {
      return (GlideRequestOptions) super.o0();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions p0() {
      return (GlideRequestOptions) super.p0();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions r0(@k0 n<Bitmap> transform) {
      return (GlideRequestOptions) super.r0(transform);
    }

    @Override
    @j_2
    @k0
    public <T> GlideRequestOptions t0(@k0 Class<T> resourceClass,
                                      @k0 n<T> transform) {
      return (GlideRequestOptions) super.t0(resourceClass, transform);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions u0(int overrideWidth) {
      return (GlideRequestOptions) super.u0(overrideWidth);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions v0(int overrideWidth, int overrideHeight) {
      return (GlideRequestOptions) super.v0(overrideWidth, overrideHeight);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions w0(@s int resourceId) {
      return (GlideRequestOptions) super.w0(resourceId);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions x0(@l0 Drawable drawable) {
      return (GlideRequestOptions) super.x0(drawable);
    }

    @Override
    @k0
    @j_2
    public GlideRequestOptions a(@k0 a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * b() carries no j_2 annotation. It is applied to each cached instance before storing.
     */
    @Override
    @k0
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions y0(@k0 d.e.a.j_2 priority) {
        return (GlideRequestOptions) super.y0(priority);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @j_2
    @k0
    public <Y> GlideRequestOptions D0(@k0 d.e.a.s.i_2<Y> option, @k0 Y value) {
        return (GlideRequestOptions) super.D0(option, value);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions E0(@k0 d.e.a.s.g_2 decodeFormat) {
        return (GlideRequestOptions) super.E0(decodeFormat);
    }

    @Override
    @j_2
    @k0
    public GlideRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    /**
     * The annotation restricts sizeMultiplier to the range 0.0 to 1.0, as in the static
     * sizeMultiplier factory.
     */
    @Override
    @k0
    @j_2
    public GlideRequestOptions F0(@t(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.F0(sizeMultiplier);
    }
}
