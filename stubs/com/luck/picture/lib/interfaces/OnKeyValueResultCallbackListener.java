package com.luck.picture.lib.interfaces;

/**
 * Stand-in for PictureSelector's per-file result callback: a source and what became of it.
 */
public interface OnKeyValueResultCallbackListener {

    void onCallback(String srcPath, String resultPath);
}
