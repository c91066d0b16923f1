/*
 * Each call starts one request through GlideApp, bound to the given context's lifecycle, and any
 * earlier request on the same view is replaced.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.glide.GlideApp;

/**
 * Loads an image address into a view through the app's Glide setup (placeholder and error images,
 * caches and the OkHttp client come from GlideConfig).
 */
public final class ImageLoader {

    private ImageLoader() {}

    public static void loadImage(Context context, ImageView view, String url) {
        GlideApp.with(context).load(url).into(view);
    }
}
