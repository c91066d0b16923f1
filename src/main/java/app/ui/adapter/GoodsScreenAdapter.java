/*
 * Binds the filter groups of a goods search; each row is either a grid of options or a pair of
 * price boxes, chosen by whether the group's detail list is null. Option rows use the
 * GoodsScreenDetailAdapter at the same position in the shared list, so that list must hold one
 * adapter per group, in order. Price boxes keep the row position in their tag, and their single
 * watcher reads it to report min or max edits.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsScreenApi;

import java.util.List;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * The filter groups: each group shows its name and its options through the detail adapter of the
 * same index; a group without options (the price range, always last) shows the two price boxes
 * instead. Option taps go to the child click listener with the group index, price edits to the
 * price listener.
 */
public class GoodsScreenAdapter extends c_2<GoodsScreenApi.Bean, e_2> {

    public List<GoodsScreenDetailAdapter> detailAdapters;
    public ChildClickListener childClickListener;
    public PriceChangeListener priceListener;

    public GoodsScreenAdapter(int layoutResId, List<GoodsScreenDetailAdapter> detailAdapters) {
        super(layoutResId);
        this.detailAdapters = detailAdapters;
    }

    @Override
    public void G(e_2 helper, GoodsScreenApi.Bean item) {
        // This one value both indexes detailAdapters and becomes the price boxes' tag, so it has
        // to match the group's index.
        int position = helper.getAdapterPosition();
        helper.Q(R.id.tv_title, item.getName());
        boolean priceRange = item.getDetail() == null;
        helper.l(R.id.recycler_child).setVisibility(priceRange ? View.GONE : View.VISIBLE);
        helper.l(R.id.lin_price).setVisibility(priceRange ? View.VISIBLE : View.GONE);
        if (priceRange) {
            bindPrice(helper.l(R.id.et_min_price), item.getMinPrice(), position, false);
            bindPrice(helper.l(R.id.et_max_price), item.getMaxPrice(), position, true);
            return;
        }
        RecyclerView recycler = helper.l(R.id.recycler_child);
        // A recycled row keeps its three-column grid manager, so a manager is set only when none
        // is present.
        if (recycler.getLayoutManager() == null) {
            recycler.setLayoutManager(new GridLayoutManager(x, 3));
        }
        // List.get throws IndexOutOfBoundsException when the list holds fewer adapters than this
        // position.
        GoodsScreenDetailAdapter detailAdapter = detailAdapters.get(position);
        recycler.setAdapter(detailAdapter);
        detailAdapter.v1(item.getDetail());
        // The lambda reads childClickListener only when a tap happens, so a listener set after
        // binding still receives taps.
        detailAdapter.z1((adapter, view, childPosition) -> {
            if (childClickListener != null) {
                childClickListener.onChildClick(detailAdapter.type, childPosition);
            }
        });
    }

    private void bindPrice(EditText edit, String price, int position, boolean max) {
        // This must be read before the setTag below; checked after it, a tag would always be
        // present and no box would ever get a watcher.
        boolean watched = edit.getTag() != null;
        edit.setTag(position);
        // On a rebind the box already has its watcher, so this setText reaches it and reports the
        // bound price under the new position just tagged.
        edit.setText(price);
        // One watcher per box: a rebound row keeps the watcher it was given first.
        if (watched) {
            return;
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (priceListener == null) {
                    return;
                }
                // The row is named by the tag rather than a value captured at the first bind,
                // because a recycled box may now show another group.
                int boundPosition = (Integer) edit.getTag();
                if (max) {
                    priceListener.onMaxPriceChanged(boundPosition, s.toString());
                } else {
                    priceListener.onMinPriceChanged(boundPosition, s.toString());
                }
            }
        });
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setPriceListener(PriceChangeListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface ChildClickListener {
        void onChildClick(int type, int position);
    }

    public interface PriceChangeListener {
        void onMaxPriceChanged(int position, String price);

        void onMinPriceChanged(int position, String price);
    }
}
