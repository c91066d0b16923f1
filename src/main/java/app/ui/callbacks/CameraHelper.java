package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.CameraActivity;

/**
 * Default no-op handling for camera listeners.
 */
public final class CameraHelper {

    /**
     * Does nothing; the listener gets no call here.
     */
    public static void handleCameraResult(CameraActivity.OnCameraListener listener) {

    }

}
