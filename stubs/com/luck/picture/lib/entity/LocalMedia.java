package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked file. The stand-in picker picks still images, neither cut
 * nor original nor watermarked: what it fills is its address, path, name, size, sandbox copy and
 * compressed copy.
 */
public class LocalMedia {

    private final String path;
    private final String realPath;
    private final String mimeType;
    private final int width;
    private final int height;
    private String sandboxPath;
    private String compressPath;

    public LocalMedia(String path, String realPath, String mimeType, int width, int height) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return realPath.substring(realPath.lastIndexOf('/') + 1);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return 0;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public int getCropImageWidth() {
        return 0;
    }

    public int getCropImageHeight() {
        return 0;
    }

    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    public String getWatermarkPath() {
        return null;
    }

    public String getVideoThumbnailPath() {
        return null;
    }
}
