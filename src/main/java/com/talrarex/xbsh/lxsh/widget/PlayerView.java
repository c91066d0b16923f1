/*
 * Stacks a centred VideoView and a title text over a black background, and forwards the
 * VideoView's prepared, completion and error callbacks to an OnPlayListener. start() posts a
 * progress task on this view; it fires once a second while the video plays and ends itself when
 * playback stops. Completion, errors and ON_DESTROY also cancel it. autoPlay is read only when the
 * video becomes ready, so it must be set before then.
 */
package com.talrarex.xbsh.lxsh.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talrarex.xbsh.lxsh.R;

import java.util.Locale;

import app.ui.dialog.MessageDialog;
import app.widget.VideoCompletionHandler;

/**
 * A video player: the video with its title on top (tapping the title goes back). It reports to
 * its OnPlayListener when the video is ready, starts, advances (each second) and completes, and
 * pauses and releases the video with the screen's lifecycle. A video that cannot be played shows a
 * message; confirming it completes the video.
 */
public class PlayerView extends FrameLayout implements LifecycleEventObserver,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final VideoView videoView;
    private final TextView titleView;
    private boolean autoPlay;
    private OnPlayListener listener;

    /**
     * Each tick reports progress first and reposts only while the video plays; after a pause the
     * next tick still reports once, then ends the chain.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onPlayerProgress(PlayerView.this);
            }
            if (videoView.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // The video fills the width at its own height and is centred vertically; the black
        // background shows above and below it.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayerBackClick(this);
            }
        });
        // Added after the video, so the title is drawn over the video's top edge.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
    }

    /** E.g. 65000 ms gives "01:05", 3725000 ms gives "1:02:05". */
    public static String formatDuration(int millis) {
        // Integer division truncates, e.g. 59999 ms gives 59 s and "00:59"; 0 gives "00:00".
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        // The modulo drops whole hours, e.g. 3725 s: 3725 % 3600 = 125, and 125 / 60 = 2 minutes.
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds % 60);
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void setVideoSource(String source) {
        videoView.setVideoPath(source);
    }

    /** Whether the video starts by itself once it is ready. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start() {
        videoView.start();
        if (listener != null) {
            listener.onPlayerStateChange(this);
        }
        // Removing any pending tick first keeps a single chain running even when start() is called
        // repeatedly.
        removeCallbacks(progressTask);
        postDelayed(progressTask, 1000);
    }

    /** The playing position, in milliseconds. */
    public int getProgress() {
        return videoView.getCurrentPosition();
    }

    public void setProgress(int progress) {
        videoView.seekTo(progress);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (listener != null) {
            listener.onPlayerReady(this);
        }
        if (autoPlay) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        removeCallbacks(progressTask);
        if (listener != null) {
            listener.onPlayerCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        removeCallbacks(progressTask);
        new MessageDialog.ConfirmDialogBuilder(getContext())
                .setMessage(getContext().getString(R.string.common_unknown_error) + " (" + what + ", " + extra + ")")
                .setConfirm(getContext().getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new VideoCompletionHandler(this, player))
                .show();
        return true;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Resuming the screen does not restart playback; start() must be called again, which also
        // restarts the progress task.
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoView.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Cancelling the tick before stopping playback keeps a pending tick from calling the
            // listener once the video is released.
            removeCallbacks(progressTask);
            videoView.stopPlayback();
            source.getLifecycle().removeObserver(this);
        }
    }

    /**
     * onPlayerStateChange is called from start(), onPlayerProgress from the progress task, and
     * onPlayerBackClick on a tap of the title.
     */
    public interface OnPlayListener {

        void onPlayerReady(PlayerView view);

        void onPlayerStateChange(PlayerView view);

        void onPlayerProgress(PlayerView view);

        void onPlayerCompletion(PlayerView view);

        void onPlayerBackClick(PlayerView view);

        void onPlayerOrientationChange(PlayerView view);
    }
}
