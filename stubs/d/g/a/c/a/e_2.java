package d.g.a.c.a;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2's view holder (BaseViewHolder): l finds a view of
 * the row, Q sets text, R text colour, r background colour, U shows or hides (invisible) a view,
 * C sets a click listener, c makes views report to the adapter's child click listener.
 */
public class e_2 extends RecyclerView.ViewHolder {

    c_2<?, ?> adapter;

    public e_2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V l(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public e_2 Q(int viewId, CharSequence text) {
        ((TextView) l(viewId)).setText(text);
        return this;
    }

    public e_2 R(int viewId, int color) {
        ((TextView) l(viewId)).setTextColor(color);
        return this;
    }

    public e_2 r(int viewId, int color) {
        l(viewId).setBackgroundColor(color);
        return this;
    }

    public e_2 U(int viewId, boolean visible) {
        l(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public e_2 C(int viewId, View.OnClickListener listener) {
        l(viewId).setOnClickListener(listener);
        return this;
    }

    /** addOnClickListener */
    public e_2 c(int... viewIds) {
        for (int viewId : viewIds) {
            l(viewId).setOnClickListener(v -> {
                if (adapter.itemChildClickListener != null) {
                    adapter.itemChildClickListener.F0(adapter, v, getLayoutPosition() - adapter.headerCount());
                }
            });
        }
        return this;
    }
}
