package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image (here an image address).
 */
public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
