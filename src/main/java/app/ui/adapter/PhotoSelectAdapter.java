/*
 * Drives a photo-picking grid that ends with an add cell while fewer than maxCount photos are
 * held. getItemCount and getItemViewType decide where that cell sits, and G shows either the add
 * icon or the photo loaded by Glide from its path.
 */
package app.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.talrarex.xbsh.lxsh.R;

import app.glide.GlideApp;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.List;

public class PhotoSelectAdapter extends c_2<LocalMedia, e_2> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    private int maxCount;

    public PhotoSelectAdapter(int layoutResId, List<LocalMedia> data, int maxCount) {
        super(layoutResId, data);
        this.maxCount = maxCount;
    }

    // 列表末尾的位置显示添加按钮
    private boolean isAddPosition(int position) {
        // Both arms of the conditional give the data size, so the add cell is always the index
        // just past the last photo.
        return position == (getData().size() == 0 ? 0 : getData().size());
    }

    @Override
    public void G(e_2 helper, LocalMedia item) {
        ImageView iv = helper.l(R.id.fiv);
        helper.c(R.id.iv_del);
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_ADD) {
            helper.U(R.id.ll_del, false);
            iv.setBackgroundResource(R.mipmap.zuopin_tianjia);
        } else {
            GlideApp.with(x)
                    .load(Uri.parse(item.getPath()))
                    .into(iv);
            helper.U(R.id.ll_del, true);
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 9 and 3 photos, the count is 4 and index 3 is the add cell. With 9 photos,
        // the count is 9 and no add cell exists.
        if (getData().size() < maxCount) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PHOTO;
        }
    }
}
