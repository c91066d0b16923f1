package d.g.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2's adapter (BaseQuickAdapter): inflates the given
 * row layout and binds each item through the subclass's G (convert). Also a header view (p1), an
 * empty view shown in place of an empty list (g1), item, child and long clicks (z1, x1, A1) and
 * load more (C1, H0 complete, I0 end). x is the context of the list (mContext).
 */
public abstract class c_2<T, K extends e_2> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;
    private static final int EMPTY_VIEW = 0x555;

    protected Context x;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    k_2 itemClickListener;
    i_2 itemChildClickListener;
    l_2 itemLongClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loading;
    private boolean loadMoreEnd;

    public c_2(int layoutResId) {
        this(layoutResId, null);
    }

    public c_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one row: helper holds the inflated row layout, item its element (null past the end). */
    protected abstract void G(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** setNewData */
    public void v1(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** addData */
    public void p(Collection<? extends T> newData) {
        // The whole list is redrawn with notifyDataSetChanged, here and in setData and remove. The
        // library's addData, setData and remove notify only the inserted, changed or removed rows.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** setData */
    public void d1(int index, T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    /** remove */
    public void W0(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /** setEmptyView */
    public void g1(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** setHeaderView */
    public void p1(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.removeAllViews();
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    /** setOnItemClickListener */
    public void z1(k_2 listener) {
        itemClickListener = listener;
    }

    /** setOnItemChildClickListener */
    public void x1(i_2 listener) {
        itemChildClickListener = listener;
    }

    /** setOnItemLongClickListener */
    public void A1(l_2 listener) {
        itemLongClickListener = listener;
    }

    /** setOnLoadMoreListener: asked for the next page when the last row is bound. */
    public void C1(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreRecyclerView = recyclerView;
    }

    /** loadMoreComplete: the page asked for has arrived. */
    public void H0() {
        loading = false;
    }

    /** loadMoreEnd: there are no more pages. */
    public void I0() {
        loading = false;
        loadMoreEnd = true;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    int headerCount() {
        return headerLayout != null && !showsEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        return position < headerCount() ? HEADER_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        x = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            view = emptyLayout;
        } else if (viewType == HEADER_VIEW) {
            view = headerLayout;
        } else {
            view = LayoutInflater.from(x).inflate(layoutResId, parent, false);
        }
        detach(view);
        RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
        if (manager != null && !manager.checkLayoutParams((RecyclerView.LayoutParams) view.getLayoutParams())) {
            // a header or empty view in a layout manager with its own params (flexbox) keeps its size
            RecyclerView.LayoutParams params = manager.generateDefaultLayoutParams();
            params.width = view.getLayoutParams().width;
            params.height = view.getLayoutParams().height;
            view.setLayoutParams(params);
        }
        // A plain e_2 is always built and cast to K. The library instead instantiates the
        // adapter's own holder class K by reflection, so with a subclass of e_2 as K the cast
        // fails where the holder is used as that subclass.
        @SuppressWarnings("unchecked")
        final K holder = (K) new e_2(view);
        holder.adapter = this;
        if (viewType != EMPTY_VIEW && viewType != HEADER_VIEW) {
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.o0(this, v, holder.getLayoutPosition() - headerCount());
                }
            });
            view.setOnLongClickListener(v -> itemLongClickListener != null
                    && itemLongClickListener.a(this, v, holder.getLayoutPosition() - headerCount()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == HEADER_VIEW) {
            return;
        }
        G(holder, getItem(position - headerCount()));
        // The library adds a loading or end footer row and asks for more when that row is bound.
        // Here no footer row is shown, and the request fires as the last data row is bound.
        if (loadMoreListener != null && !loading && !loadMoreEnd && !data.isEmpty()
                && position == getItemCount() - 1) {
            loading = true;
            loadMoreRecyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** OnItemClickListener: a row was tapped; position is the item's index in getData(). */
    public interface k_2 {
        void o0(c_2 adapter, View view, int position);
    }

    /** OnItemChildClickListener: a view registered with e_2.c was tapped. */
    public interface i_2 {
        void F0(c_2 adapter, View view, int position);
    }

    /** OnItemLongClickListener */
    public interface l_2 {
        boolean a(c_2 adapter, View view, int position);
    }

    /** RequestLoadMoreListener */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
