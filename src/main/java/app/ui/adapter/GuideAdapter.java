/*
 * Supplies the guide pages. The constructor adds three drawable IDs in a fixed order, and each
 * holder shows the drawable for its position in a single ImageView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseListAdapter;
import androidx.annotation.NonNull;

public final class GuideAdapter extends BaseListAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);

        addItem(R.drawable.guide_1_bg);
        addItem(R.drawable.guide_2_bg);
        addItem(R.drawable.guide_3_bg);
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        return new GuideViewHolder();
    }

    public final class GuideViewHolder extends d.n.b.e_2<d.n.b.e_2<?>.e_3>.e_3 {

        private final ImageView imageView;

        private GuideViewHolder() {
            super(R.layout.guide_item);
            // The value of a() is cast to ImageView, so guide_item must yield an ImageView or this
            // throws ClassCastException.
            imageView = (ImageView) a();
        }

        @Override
        public void c(int position) {
            imageView.setImageResource(GuideAdapter.this.getItem(position));
        }
    }
}
