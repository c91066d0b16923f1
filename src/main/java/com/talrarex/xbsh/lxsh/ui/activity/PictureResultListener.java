/*
 * Handles the gallery picker's result by uploading the first chosen item's compressed file through
 * the activity; cancelling does nothing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

    private final PersonalDataActivity activity;

    PictureResultListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> data) {
        // Reads getCompressPath, so it relies on the compress engine set in onClick. Only index 0
        // is read, since at most one image can be picked.
        PersonalDataActivity.uploadImage(activity, new File(data.get(0).getCompressPath()),true);
    }

    @Override
    public void onCancel() {

    }
}
