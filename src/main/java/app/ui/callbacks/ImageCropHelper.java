/*
 * Declares onCropDone, which takes an ImageCropActivity.CropCallback and does nothing with it.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageCropActivity;

public final class ImageCropHelper {

    public static void onCropDone(ImageCropActivity.CropCallback callback) {
    }
}
