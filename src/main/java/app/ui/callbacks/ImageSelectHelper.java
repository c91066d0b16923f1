/*
 * Declares onSelectDone, which takes an ImageSelectActivity.SelectCallback and does nothing with
 * it.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageSelectActivity;

public final class ImageSelectHelper {

    public static void onSelectDone(ImageSelectActivity.SelectCallback callback) {
    }
}
