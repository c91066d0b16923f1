package com.luck.picture.lib.config;

import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * Stand-in for PictureSelector's configuration: the style of the picker opened last.
 */
public final class PictureSelectionConfig {

    public static PictureSelectorStyle selectorStyle;
}
