/*
 * Provides the crop and compress engines that the picture selector library calls back into, plus a
 * check on whether a context's activity is still alive. CropEngine builds UCrop options from the
 * selector's current style, gives UCrop a Glide-based image loader, and starts the crop from the
 * given fragment. CompressEngine runs Luban over the selected URIs and reports each source with
 * its compressed path, or with null on error. CropEngine is a non-static inner class with a
 * private constructor, so only code inside PictureUtils can create it, through a PictureUtils
 * instance whose buildCropOptions it uses.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.talrarex.xbsh.lxsh.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureUtils{
    /**
     * 裁剪参数自定义
     */
    private UCrop.Options buildCropOptions() {
        // The behaviour flags are fixed and do not depend on the selector style; only the colours
        // below vary.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        // 是否能调整裁剪框
        options.setFreeStyleCropEnabled(true);
        // 显示裁剪框
        options.setShowCropFrame(true);
        // 显示网格
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true); // 圆形裁剪遮罩
        options.isForbidSkipMultipleCrop(false); // 是否禁止多图裁剪跳过
        options.setMaxScaleMultiplier(100); // 图片最大缩放倍数
        // UI
        if (SelectorProviders.getInstance().getSelectorConfig().selectorStyle != null &&
                SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();

            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                // Fallback colours are read through ContextUtil.getContext(), so that context must
                // be available whenever options are built.
                options.setStatusBarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_white));
        }

        return options;
    }

    public class CropEngine implements CropFileEngine {
        private CropEngine() {
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt for every crop, so style changes made between crops take effect.
            UCrop.Options options = buildCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnail loads are dropped while the context's activity is finishing or
                    // destroyed, because Glide.with rejects a destroyed activity.
                    if (!ActivityChecker.isContextAlive(context)) {
                        return;
                    }
                    // Thumbnails are always requested at a fixed 180 by 180 size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The image is decoded as a Bitmap no larger than maxWidth by maxHeight and
                    // handed to call when ready.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the target, call receives null, so listeners must
                            // accept a null bitmap.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }

            });
            // requireActivity throws if the fragment is not attached, so onStartCrop must run
            // while it is.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    public static class CompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(1) sets Luban's skip threshold to its lowest value, so nearly every
            // selected image is compressed.
            Luban.with(context).load(source).ignoreBy(1).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // On success each source is reported with the absolute path of its compressed
                    // file. A null call leaves results unreported.
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                        Log.e("efwefwef","成功" + compressFile.getPath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        Log.e("efwefwef","错误");
                        // On error the source is still reported, with a null path, so each source
                        // gets one callback either way.
                        call.onCallback(source, null);
                    }
                }
            }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // The output name keeps the extension from the last dot in the path, or uses
                    // ".jpg" when there is no dot. The rest comes from DateUtils.getCreateFileName
                    // with a "CMP_" prefix, so "/x/a.png" gives a CMP_ name ending in ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).launch();
        }
    }

    public static class ActivityChecker {
        public static boolean isContextAlive(Context context) {
            // An Activity is checked directly, and a ContextWrapper only through its immediate
            // base context. Any other context, such as the application, counts as alive.
            if (context instanceof Activity) {
                return !isActivityFinishedOrDestroyed((Activity) context);
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (contextWrapper.getBaseContext() instanceof Activity) {
                    return !isActivityFinishedOrDestroyed((Activity) (contextWrapper.getBaseContext()));
                }
            }
            return true;
        }

        private static boolean isActivityFinishedOrDestroyed(Activity activity) {
            // A null activity counts as finished, so its context is treated as not alive.
            if (activity == null) {
                return true;
            }
            return activity.isFinishing() || activity.isDestroyed();
        }
    }
}
