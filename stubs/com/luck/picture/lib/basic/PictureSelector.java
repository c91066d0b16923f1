package com.luck.picture.lib.basic;

import android.content.Context;

/**
 * Stand-in for PictureSelector's entry point (not served by a registry; see PictureSelectionModel
 * for what the stand-in picker does).
 */
public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(context, mimeType);
    }
}
