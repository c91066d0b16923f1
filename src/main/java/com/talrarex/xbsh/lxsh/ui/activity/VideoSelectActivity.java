/*
 * Lets the user pick up to a given number of device videos, listed newest first with length and
 * size. Files come from ImageSelectActivity.mediaFiles with video extensions, and each becomes a
 * VideoItem, read once while the list is filled. Taps toggle items in the selected list. onClick
 * either returns that list through start to an OnVideoSelectListener or, when the screen was
 * opened without start's max extra, plays the first pick in VideoPlayActivity.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.aop.Permission;
import app.base.BaseActivity;
import app.ui.adapter.VideoSelectAdapter;
import app.ui.callbacks.VideoSelectHelper;

/**
 *    desc   : 选择视频: the videos on the device (Movies and DCIM/Camera), newest first, with length
 *             and size; up to the given number are picked and handed back (or, opened on its own,
 *             the picked one plays).
 */
public final class VideoSelectActivity extends BaseActivity {

    private static final String MAX_KEY = "max";
    private static final String VIDEOS_KEY = "videos";

    /**
     * The picked videos, in tap order, matched by path through VideoItem.equals; the adapter is
     * given this same list instance.
     */
    private final ArrayList<VideoItem> selected = new ArrayList<>();
    private int maxSelect;
    private VideoSelectAdapter adapter;
    private Button commitButton;

    @Permission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @SuppressWarnings("unchecked")
    public static void start(BaseActivity activity, int maxSelect, OnVideoSelectListener listener) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra(MAX_KEY, maxSelect);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // Only RESULT_OK together with data counts as a pick; anything else reaches onCancel.
            if (resultCode == RESULT_OK && data != null) {
                listener.onSelected((List<VideoItem>) data.getSerializableExtra(VIDEOS_KEY));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.video_select_title);
        commitButton = findViewById(R.id.btn_video_select_commit);
        setOnClickListener(commitButton);
    }

    @Override
    protected void initData() {
        // Without a max extra, one video can be picked.
        maxSelect = getIntent().getIntExtra(MAX_KEY, 1);
        adapter = new VideoSelectAdapter(this, selected);
        // Each file is opened here to read its length, so filling the list costs one metadata read
        // per file.
        for (File file : ImageSelectActivity.mediaFiles("mp4", "3gp", "mkv", "webm")) {
            adapter.addItem(new VideoItem(file.getPath(), duration(file), file.length()));
        }
        // Same toggle as images: a picked video is unpicked; a new one is added only below the
        // limit, and otherwise only the limit toast shows.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            VideoItem video = adapter.getItem(position);
            if (selected.contains(video)) {
                selected.remove(video);
            } else if (selected.size() < maxSelect) {
                selected.add(video);
            } else {
                toast(getString(R.string.select_max, maxSelect));
                return;
            }
            adapter.notifyItemChanged(position);
            updateCommit();
        });
        RecyclerView videoList = findViewById(R.id.rv_video_select_list);
        videoList.setAdapter(adapter);
        updateCommit();
    }

    /** The length of the video in milliseconds, 0 when it cannot be read. */
    private static long duration(File file) {
        // For example, a duration metadata value of "184000" returns 184000 ms, which is 3 min 4
        // s.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata gives 0. A non-numeric value throws NumberFormatException, a
            // RuntimeException, which is caught and also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release runs on every path, and anything it throws is swallowed so the returned
            // length stands.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private void updateCommit() {
        // The count and limit go into the text; the button is enabled only with at least one pick.
        commitButton.setText(getString(R.string.select_commit, selected.size(), maxSelect));
        commitButton.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onClick(View view) {
        // Opened on its own, not through start(), no screen waits for the pick: the picked video plays.
        if (!getIntent().hasExtra(MAX_KEY)) {
            // Commit is enabled only with at least one pick, so index 0 exists. With no max extra,
            // maxSelect is 1, so that is the only pick.
            new VideoPlayActivity.VideoPlayParams().setFile(new File(selected.get(0).getPath())).launch(this);
            return;
        }
        // The ArrayList of Serializable VideoItems travels as a serializable extra under
        // VIDEOS_KEY, which start casts back.
        setResult(RESULT_OK, new Intent().putExtra(VIDEOS_KEY, selected));
        finish();
    }

    /** Hears the videos picked, or that none were. */
    public interface OnVideoSelectListener {

        void onSelected(List<VideoItem> data);

        /**
         * Unless overridden, a cancel goes to VideoSelectHelper.handleVideoSelect with this
         * listener.
         */
        default void onCancel() {
            VideoSelectHelper.handleVideoSelect(this);
        }
    }

    /** A video file: its path, length (ms) and size (bytes); the same path is the same video. */
    public static final class VideoItem implements Serializable {

        private final String path;
        private final long duration;
        private final long size;

        VideoItem(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public long getSize() {
            return size;
        }

        /**
         * Equality and hash use only the path, so two items for the same file match even if their
         * length or size differ, and contains and remove on the selected list agree.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof VideoItem && path.equals(((VideoItem) other).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }
}
