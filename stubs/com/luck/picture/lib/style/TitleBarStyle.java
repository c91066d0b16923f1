package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector's title bar style, kept as set.
 */
public class TitleBarStyle {

    private int titleBackgroundColor;
    private int titleDrawableRightResource;
    private int titleLeftBackResource;
    private int titleTextColor;
    private int titleCancelTextColor;
    private boolean displayTitleBarLine;

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public void setTitleDrawableRightResource(int titleDrawableRightResource) {
        this.titleDrawableRightResource = titleDrawableRightResource;
    }

    public void setTitleLeftBackResource(int titleLeftBackResource) {
        this.titleLeftBackResource = titleLeftBackResource;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleCancelTextColor(int titleCancelTextColor) {
        this.titleCancelTextColor = titleCancelTextColor;
    }

    public void setDisplayTitleBarLine(boolean displayTitleBarLine) {
        this.displayTitleBarLine = displayTitleBarLine;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }
}
