package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's media types (PictureSelector is not served by a registry).
 */
public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
