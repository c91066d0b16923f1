/*
 * Binding is left to each holder: onBindViewHolder only calls the holder's c(position). The
 * adapter remembers the list it is attached to, uses it for row inflation and click reports, and
 * clears it on detach. Each holder registers itself as its row's click listener and forwards taps
 * together with its layout position.
 */
package d.n.b;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The template's list adapter base (BaseAdapter): each row is a holder e_3 made by the subclass and
 * bound by its c(position); a tap on a row goes to the item click listener c_2. A list without a
 * layout manager gets the one of createLayoutManager.
 */
public abstract class e_2<VH extends e_2<?>.e_3> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private RecyclerView recyclerView;
    private c_2 itemClickListener;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.c(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // An existing layout manager is kept; only a list without one gets createLayoutManager's,
        // which is linear unless a subclass overrides it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(context));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(c_2 listener) {
        itemClickListener = listener;
    }

    /** A row (ViewHolder): made from a layout or a view, bound by c(position). */
    public abstract class e_3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public e_3(int layoutId) {
            // The attached list is the inflation parent, so the layout root keeps its layout
            // params without being added to the list; before attachment the field is null.
            this(LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false));
        }

        public e_3(View itemView) {
            super(itemView);
            // Every row is made clickable, even with no listener set; taps then do nothing.
            itemView.setOnClickListener(this);
        }

        public abstract void c(int position);

        public View a() {
            return itemView;
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getLayoutPosition is the position as currently drawn, which can differ from the
                // adapter position while updates are pending; the list passed is null once the
                // adapter is detached.
                itemClickListener.v(recyclerView, view, getLayoutPosition());
            }
        }
    }

    /** Item click listener. */
    public interface c_2 {
        void v(RecyclerView recyclerView, View itemView, int position);
    }
}
