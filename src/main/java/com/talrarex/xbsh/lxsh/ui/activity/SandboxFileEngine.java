/*
 * Serves the picture selector as its URI-to-file step: it copies the picked item into the app
 * sandbox and reports the source path with the sandbox path as a key/value pair.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

class SandboxFileEngine implements UriToFileTransformEngine {

    private final PersonalDataActivity activity;

    SandboxFileEngine(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // With no callback, the copy is skipped entirely, since nothing could receive the result.
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
