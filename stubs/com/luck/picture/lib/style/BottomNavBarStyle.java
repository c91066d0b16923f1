package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector's bottom bar style, kept as set.
 */
public class BottomNavBarStyle {

    private int bottomNarBarBackgroundColor;
    private int bottomPreviewSelectTextColor;
    private int bottomPreviewNormalTextColor;
    private boolean completeCountTips;
    private int bottomEditorTextColor;
    private int bottomOriginalTextColor;

    public void setBottomNarBarBackgroundColor(int bottomNarBarBackgroundColor) {
        this.bottomNarBarBackgroundColor = bottomNarBarBackgroundColor;
    }

    public void setBottomPreviewSelectTextColor(int bottomPreviewSelectTextColor) {
        this.bottomPreviewSelectTextColor = bottomPreviewSelectTextColor;
    }

    public void setBottomPreviewNormalTextColor(int bottomPreviewNormalTextColor) {
        this.bottomPreviewNormalTextColor = bottomPreviewNormalTextColor;
    }

    public void setCompleteCountTips(boolean completeCountTips) {
        this.completeCountTips = completeCountTips;
    }

    public void setBottomEditorTextColor(int bottomEditorTextColor) {
        this.bottomEditorTextColor = bottomEditorTextColor;
    }

    public void setBottomOriginalTextColor(int bottomOriginalTextColor) {
        this.bottomOriginalTextColor = bottomOriginalTextColor;
    }
}
