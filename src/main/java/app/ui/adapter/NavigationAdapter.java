/*
 * Drives a row of navigation items in which one position is marked selected. The adapter registers
 * itself as its own item-click handler. A click on a new position either selects it directly or
 * asks the optional OnNavigationListener, which can veto the change by returning false. Any change
 * of selection refreshes all rows, and each NavigationViewHolder then marks its icon and title
 * selected only when its position equals selectedPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import com.talrarex.xbsh.lxsh.R;
import d.n.b.e_2;

/**
 * desc   : item 导航
 */
public final class NavigationAdapter extends BaseListAdapter<NavigationAdapter.NavigationItem>
        implements e_2.c_2 {

    /**
     * Starts at 0, so the first item is selected before any click; the value is never checked
     * against the item count.
     */
    private int selectedPosition = 0;

    @Nullable
    private OnNavigationListener listener;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    public void setOnNavigationListener(@Nullable OnNavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the selection without consulting the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The span count comes from getCount() when the manager is built. GridLayoutManager
        // requires at least 1, so the list must not be empty at that point.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void v(RecyclerView recyclerView, View itemView, int position) {
        // Re-clicking the current item does nothing and never reaches the listener. Example: with
        // 0 selected, a click on 2 whose listener returns false leaves 0 selected, and no refresh
        // happens.
        if (selectedPosition == position) {
            return;
        }
        if (listener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        if (listener.onItemSelected(position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public static class NavigationItem {

        private final String title;
        private final Drawable icon;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnNavigationListener {

        /**
         * 当 item 被选中时回调
         *
         * @param position      item 索引
         */
        boolean onItemSelected(int position);
    }

    public final class NavigationViewHolder extends e_2<e_2<?>.e_3>.e_3 {

        private final ImageView icon;
        private final TextView title;

        private NavigationViewHolder() {
            super(R.layout.home_navigation_item);
            icon = findViewById(R.id.iv_home_navigation_icon);
            title = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void c(int position) {
            NavigationItem item = NavigationAdapter.this.getItem(position);
            icon.setImageDrawable(item.getIcon());
            title.setText(item.getTitle());
            icon.setSelected(selectedPosition == position);
            title.setSelected(selectedPosition == position);
        }
    }

}
