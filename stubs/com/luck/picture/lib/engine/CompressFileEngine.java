package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * Stand-in for PictureSelector's compression hook: compresses the sources and reports each
 * source's compressed path (null when it failed).
 */
public interface CompressFileEngine {

    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
