/*
 * Builds a RecyclerView in the constructor with one unmarked PopCompositeBean per label, then
 * marks the requested index. A tap marks that row, calls n() and, if a listener is set, passes it
 * the index and label. Positions index LABELS directly, so the beans must stay in LABELS order.
 */
package app.ui.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.http.model.bean.PopCompositeBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.PopCompositeAdapter;
import d.q.c.BasePopupView;

/**
 * The sort order list that drops below a list's header: tapping an order marks it, closes the
 * list and tells the listener its index (0 the default order, 1 price rising, 2 price falling)
 * and its label.
 */
public class CompositeSortPopup extends BasePopupView {

    private static final String[] LABELS = {"综合排序", "价格从低到高", "价格从高到低"};

    private final PopCompositeAdapter adapter = new PopCompositeAdapter();
    private final List<PopCompositeBean> orders = new ArrayList<>();
    private OnSortSelectListener listener;

    public CompositeSortPopup(Context context, int selectedIndex) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list);
        for (String label : LABELS) {
            orders.add(new PopCompositeBean(false, label));
        }
        adapter.v1(orders);
        // This runs after the list is passed to v1, so the notifyDataSetChanged inside
        // setSelectedIndex applies to rows that are already present.
        setSelectedIndex(selectedIndex);
        adapter.z1((sortAdapter, view, position) -> {
            setSelectedIndex(position);
            n();
            if (listener != null) {
                listener.onSelect(position, LABELS[position]);
            }
        });
    }

    public void setSelectedIndex(int index) {
        // Clears every other mark; an index outside 0 to 2, such as -1, leaves no row marked.
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).setPopTure(i == index);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSortSelectListener(OnSortSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSortSelectListener {
        void onSelect(int index, String label);
    }
}
