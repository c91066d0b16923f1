package com.luck.picture.lib.engine;

/**
 * Stand-in for PictureSelector's image loader; the stand-in picker shows no thumbnails, so it asks
 * nothing of it.
 */
public interface ImageEngine {
}
