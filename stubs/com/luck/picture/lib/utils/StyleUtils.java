package com.luck.picture.lib.utils;

/**
 * Stand-in for PictureSelector's style helper: a style value counts when it was set (not 0).
 */
public class StyleUtils {

    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }
}
