/*
 * Implements the picture picker's engine interface as one shared instance, and each load method
 * sets its own Glide size and crop. Every load first asks PictureUtils.ActivityChecker about the
 * context and does nothing when the answer is no. Pausing and resuming go straight to Glide.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The picture picker's image loader: it loads the picker's previews, album covers and grid tiles with Glide.
 */
public final class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {}

    public static ImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with rejects a destroyed Activity, so the check runs before it.
        if (PictureUtils.ActivityChecker.isContextAlive(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (PictureUtils.ActivityChecker.isContextAlive(context)) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (PictureUtils.ActivityChecker.isContextAlive(context)) {
            // override(180, 180) times sizeMultiplier 0.5 decodes a 90 by 90 bitmap; CenterCrop
            // runs before RoundedCorners, so the 8 pixel corners round the cropped square.
            Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (PictureUtils.ActivityChecker.isContextAlive(context)) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Not behind the context check; requests paused here stay paused until resumeRequests runs
        // for the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
