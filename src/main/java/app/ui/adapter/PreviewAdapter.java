/*
 * Pages through image sources for preview: each item is a string that Glide loads into a zoomable
 * PhotoView. The constructor adds no items, so callers fill the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.talrarex.xbsh.lxsh.R;

import app.base.BaseListAdapter;
import app.glide.GlideApp;
import androidx.annotation.NonNull;

public final class PreviewAdapter extends BaseListAdapter<String> {

    public PreviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        return new PreviewViewHolder();
    }

    public final class PreviewViewHolder extends d.n.b.e_2<d.n.b.e_2<?>.e_3>.e_3 {

        private final PhotoView photoView;

        private PreviewViewHolder() {
            super(R.layout.image_preview_item);
            // The value of a() is cast to PhotoView, so a layout root of any other type throws
            // ClassCastException here.
            photoView = (PhotoView) a();
        }

        @Override
        public void c(int position) {
            GlideApp.with(PreviewAdapter.this.getContext())
                    .load(PreviewAdapter.this.getItem(position))
                    .into(photoView);
        }
    }
}
