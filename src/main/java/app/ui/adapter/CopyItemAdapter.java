/*
 * List adapter whose rows all inflate copy_item. It reports a fixed count of 10 rows whatever
 * strings BaseListAdapter holds, and every row is a CopyItemViewHolder created without looking at
 * the view type.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import com.talrarex.xbsh.lxsh.R;
import d.n.b.e_2;

/**
 * desc   : 复制条目适配器
 */
public final class CopyItemAdapter extends BaseListAdapter<String> {
    public CopyItemAdapter(Context context) {
        super(context);
    }
    @NonNull
    @Override
    public CopyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CopyItemViewHolder();
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public final class CopyItemViewHolder extends e_2<e_2<?>.e_3>.e_3 {

        private CopyItemViewHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void c(int position) {

        }
    }
}
