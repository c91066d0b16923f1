package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector's main list style, kept as set.
 */
public class SelectMainStyle {

    private int statusBarColor;
    private boolean darkStatusBarBlack;
    private int selectNormalTextColor;
    private int selectTextColor;
    private int previewSelectBackground;
    private int selectBackground;
    private String selectText;
    private int mainListBackgroundColor;

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setDarkStatusBarBlack(boolean darkStatusBarBlack) {
        this.darkStatusBarBlack = darkStatusBarBlack;
    }

    public void setSelectNormalTextColor(int selectNormalTextColor) {
        this.selectNormalTextColor = selectNormalTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setPreviewSelectBackground(int previewSelectBackground) {
        this.previewSelectBackground = previewSelectBackground;
    }

    public void setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public void setMainListBackgroundColor(int mainListBackgroundColor) {
        this.mainListBackgroundColor = mainListBackgroundColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isDarkStatusBarBlack() {
        return darkStatusBarBlack;
    }
}
