package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.PlayerView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import d.w.a.a.e.BaseActivity;
import app.widget.PlayerViewCallbacks;

import java.io.File;

public class VideoPlayActivity extends BaseActivity
        implements PlayerView.OnPlayListener {

    public static final String EXTRA_PARAMETERS = "parameters";

    private PlayerView playerView;
    private VideoPlayParams params;

    /**
     * Launch options for the player. They are built with chained setters and sent by launch() as a
     * Parcelable extra, then saved again with the instance state.
     */
    public static final class VideoPlayParams implements Parcelable {

        public static final Creator<VideoPlayParams> CREATOR = new Creator<VideoPlayParams>() {
            @Override
            public VideoPlayParams createFromParcel(Parcel in) {
                return new VideoPlayParams(in);
            }

            @Override
            public VideoPlayParams[] newArray(int size) {
                return new VideoPlayParams[size];
            }
        };

        private String title;
        private String name;

        private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        private int startPosition;

        private boolean autoPlay = true;
        private boolean replay = false;
        private boolean autoStart = true;
        private boolean finishOnComplete = true;

        /**
         * Fields are read in exactly the order writeToParcel writes them. Adding or reordering a
         * field needs the same change in both places.
         */
        public VideoPlayParams(Parcel in) {
            title = in.readString();
            name = in.readString();
            orientation = in.readInt();
            startPosition = in.readInt();
            autoPlay = in.readByte() != 0;
            replay = in.readByte() != 0;
            autoStart = in.readByte() != 0;
            finishOnComplete = in.readByte() != 0;
        }

        public VideoPlayParams() {
        }

        private boolean isFinishOnComplete() {
            return finishOnComplete;
        }

        private boolean isAutoPlay() {
            return autoPlay;
        }

        private boolean isReplay() {
            return replay;
        }

        private int getStartPosition() {
            return startPosition;
        }

        /**
         * The title field holds the video source, a path or URL, while name holds the displayed
         * title.
         */
        private String getUrl() {
            return title;
        }

        private String getTitle() {
            return name;
        }

        public boolean isAutoStart() {
            return autoStart;
        }

        public VideoPlayParams setOrientation(int o) {
            this.orientation = o;
            return this;
        }

        public VideoPlayParams setFinishOnComplete(boolean b) {
            this.finishOnComplete = b;
            return this;
        }

        public VideoPlayParams setAutoStart(boolean b) {
            this.autoStart = b;
            return this;
        }

        public VideoPlayParams setAutoPlay(boolean b) {
            this.autoPlay = b;
            return this;
        }

        public VideoPlayParams setReplay(boolean b) {
            this.replay = b;
            return this;
        }

        public VideoPlayParams setStartPosition(int ms) {
            this.startPosition = ms;
            return this;
        }

        /**
         * The full path becomes the source. The file name becomes the title only if none was set
         * yet, so setTitle wins whether it is called before or after setFile.
         */
        public VideoPlayParams setFile(File file) {
            this.title = file.getPath();
            if (this.name == null) {
                this.name = file.getName();
            }
            return this;
        }

        public VideoPlayParams setUrl(String url) {
            this.title = url;
            return this;
        }

        public VideoPlayParams setTitle(String title) {
            this.name = title;
            return this;
        }

        public void launch(Context activity) {
            Intent intent = new Intent();
            Class<? extends BaseActivity> clazz;
            // Portrait and Landscape add no code of their own; only the started class differs. Any
            // other value, including the default UNSPECIFIED, opens VideoPlayActivity itself.
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    clazz = Portrait.class;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    clazz = Landscape.class;
                    break;
                default:
                    clazz = VideoPlayActivity.class;
            }
            intent.setClass(activity, clazz);
            intent.putExtra(EXTRA_PARAMETERS, this);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            activity.startActivity(intent);
        }

        public static String titleOf(VideoPlayParams params) {
            return params.getTitle();
        }

        public static String urlOf(VideoPlayParams params) {
            return params.getUrl();
        }

        public static boolean autoPlayOf(VideoPlayParams params) {
            return params.isAutoPlay();
        }

        public static int startPositionOf(VideoPlayParams params) {
            return params.getStartPosition();
        }

        public static boolean replayOf(VideoPlayParams params) {
            return params.isReplay();
        }

        public static boolean finishOnCompleteOf(VideoPlayParams params) {
            return params.isFinishOnComplete();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(name);
            dest.writeInt(orientation);
            dest.writeInt(startPosition);
            dest.writeByte((byte) (autoPlay ? 1 : 0));
            dest.writeByte((byte) (replay ? 1 : 0));
            dest.writeByte((byte) (autoStart ? 1 : 0));
            dest.writeByte((byte) (finishOnComplete ? 1 : 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_play_activity;
    }

    @Override
    public void initData() {
        params = (VideoPlayParams) getParcelable(EXTRA_PARAMETERS);
        // The screen cannot play without its parameters, so a missing extra fails hard instead of
        // showing an empty player.
        if (params == null) {
            throw new IllegalArgumentException("are you ok?");
        }

        playerView.setVideoTitle(VideoPlayParams.titleOf(params));
        playerView.setVideoSource(VideoPlayParams.urlOf(params));
        playerView.setAutoPlay(VideoPlayParams.autoPlayOf(params));
        // autoStart begins playback here, while autoPlay is only handed to the player view.
        if (params.isAutoStart()) {
            playerView.start();
        }
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.pv_video_play_view);
        playerView.setLifecycleOwner(this);
        playerView.setOnPlayListener(this);
    }

    @Override
    public void onPlayerOrientationChange(PlayerView player) {
        PlayerViewCallbacks.onPaused(this, player);
    }

    @Override
    public void onPlayerStateChange(PlayerView player) {
        PlayerViewCallbacks.onStarted(this, player);
    }

    @Override
    public void onPlayerReady(PlayerView player) {
        // 跳到上次记录的播放位置
        int pos = VideoPlayParams.startPositionOf(params);
        // A position of 0, the default, means play from the beginning, so no seek is made.
        if (pos > 0) {
            playerView.setProgress(pos);
        }
    }

    @Override
    public void onPlayerProgress(PlayerView player) {
        // The latest position is kept in params. It is saved with the instance state and is used
        // as the start position the next time onPlayerReady runs.
        params.setStartPosition(player.getProgress());
    }

    @Override
    public void onPlayerCompletion(PlayerView player) {
        // 重播
        if (VideoPlayParams.replayOf(params)) {
            // Replay takes precedence: when it is set, finishOnComplete is ignored and playback
            // restarts from 0.
            playerView.setProgress(0);
            playerView.start();
        } else {
            // 播放结束时候退出播放器
            if (VideoPlayParams.finishOnCompleteOf(params)) {
                finish();
            }
        }
    }

    @Override
    public void onPlayerBackClick(PlayerView player) {
        onBackPressed();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved copy replaces the params from the intent and carries the last recorded
        // progress.
        params = savedInstanceState.getParcelable(EXTRA_PARAMETERS);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_PARAMETERS, params);
    }

    @NonNull
    @Override
    public ImmersionBar getStatusBarConfig() {
        return super.getStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    /**
     * 横屏播放Activity
     */
    public static final class Landscape extends VideoPlayActivity {
    }

    /**
     * 竖屏播放Activity
     */
    public static final class Portrait extends VideoPlayActivity {
    }
}
