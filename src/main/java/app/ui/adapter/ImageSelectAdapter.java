package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.glide.GlideApp;
import framework.ui.base.BaseAdapter;

import com.talrarex.xbsh.lxsh.R;

import java.util.List;
import androidx.annotation.NonNull;

/**
 * 图片选择列表适配器
 */
public final class ImageSelectAdapter extends BaseListAdapter<String> {

    /**
     * The selected paths; a cell is checked when its path is in this list.
     */
    private final List<String> items;

    public ImageSelectAdapter(Context context, List<String> items) {
        super(context);

        this.items = items;
    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every cell uses the same holder.
        return new ImageViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three columns per row.
        return new GridLayoutManager(context, 3);
    }

    public final class ImageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageViewHolder() {
            super(R.layout.image_select_item);

            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void bind(int position) {
            String item = ImageSelectAdapter.this.getItem(position);
            GlideApp.with(ImageSelectAdapter.this.getContext())
                    .asBitmap()
                    .load(item)
                    .into(imageView);
            // contains uses equals, so duplicate paths are all checked together.
            checkBox.setChecked(items.contains(item));
        }
    }
}
