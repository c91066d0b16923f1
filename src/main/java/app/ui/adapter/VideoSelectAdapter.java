/*
 * Shows videos in a two-column grid, each cell with a thumbnail loaded by Glide from the item's
 * path, a check box, a formatted duration and a formatted size. The adapter's items are what is
 * displayed, while the videos list from the constructor is held by reference and consulted only
 * for the check boxes, so changes to it appear on the next bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.GlideApp;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.ui.activity.VideoSelectActivity.VideoItem;
import com.talrarex.xbsh.lxsh.widget.PlayerView;

import app.base.BaseListAdapter;
import com.talrarex.xbsh.lxsh.manager.FileSizeUtils;

import java.util.List;
import androidx.annotation.NonNull;

/**
 *    desc   : 视频选择 Adapter
 */
public final class VideoSelectAdapter extends BaseListAdapter<VideoItem> {

    private final List<VideoItem> videos;

    public VideoSelectAdapter(Context context, List<VideoItem> videos) {
        super(context);
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two columns; GridLayoutManager's default orientation is vertical.
        return new GridLayoutManager(context, 2);
    }

    public final class VideoHolder extends e_3 {

        private final ImageView thumbView;
        private final CheckBox checkBox;
        private final TextView durationView;
        private final TextView sizeView;

        private VideoHolder() {
            super(R.layout.video_select_item);
            thumbView = findViewById(R.id.iv_video_select_image);
            checkBox = findViewById(R.id.iv_video_select_check);
            durationView = findViewById(R.id.tv_video_select_duration);
            sizeView = findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void c(int position) {
            VideoItem item = getItem(position);

            GlideApp.with(VideoSelectAdapter.this.getContext())
                    .load(item.getPath())
                    .into(thumbView);

            // contains compares by VideoItem.equals and scans the whole list on each bind; a tick
            // needs an equal object in the selected list.
            checkBox.setChecked(videos.contains(getItem(position)));
            // The duration is narrowed to int by a cast before PlayerView.formatDuration.
            durationView.setText(PlayerView.formatDuration((int)item.getDuration()));

            sizeView.setText(FileSizeUtils.formatSize(item.getSize()));
        }
    }
}
