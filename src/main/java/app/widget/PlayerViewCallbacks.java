/*
 * Static hooks, one for each playback event of a PlayerView, each taking the listener and the
 * player view.
 */
package app.widget;

import com.talrarex.xbsh.lxsh.widget.PlayerView;

/**
 * 播放控制器回调
 */

public final class PlayerViewCallbacks {

    /**
     * All six bodies are empty, so calling any of them has no effect and ignores both arguments.
     */
    public static void onPrepared(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }

    public static void onStarted(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }

    public static void onPaused(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }

    public static void onCompleted(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }

    public static void onError(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }

    public static void onReleased(PlayerView.OnPlayListener listener, PlayerView playerView) {

    }
}
