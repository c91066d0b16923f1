package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.VideoSelectActivity;

/**
 * Default no-op handling for video select listeners.
 */
public final class VideoSelectHelper {

    /**
     * Does nothing; the listener gets no call here.
     */
    public static void handleVideoSelect(VideoSelectActivity.OnVideoSelectListener listener) {

    }

}
