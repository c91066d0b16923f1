/*
 * Feeds a strip of text tabs to a RecyclerView, either in a sliding style that animates title size
 * or in a plain design style, laid out as a single-row grid or a horizontal list. One
 * selectedPosition is shared by the adapter and both holders: taps land in v and may be vetoed by
 * an OnTabInterceptListener, selectTab moves it from code, and a self-registered observer shifts
 * it when items are removed. In grid mode the same observer rebuilds the layout manager on
 * inserts, removals and full data changes.
 */
package app.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseListAdapter;
import d.n.b.e_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 滑动Tab适配器
 */
public final class TabAdapter extends BaseListAdapter<String> implements e_2.c_2 {

    /** 设计类型 */
    public static final int TYPE_DESIGN = 1;
    /** 滑动类型 */
    public static final int TYPE_SLIDING = 2;

    /** Tab 点击监听 */
    public interface OnTabInterceptListener {

        /**
         * 回调监听
         *
         * @param recyclerView      RecyclerView 列表视图
         * @param position          被点击的 item 位置
         */
        boolean onInterceptTab(RecyclerView recyclerView, int position);
    }

    /**
     * Null means v accepts every tap on an unselected tab; otherwise the tab changes only when
     * onInterceptTab returns true.
     */
    @Nullable
    private OnTabInterceptListener tabInterceptor;

    /** 当前 Tab 被选中的位置 */
    private int selectedPosition = 0;

    /** Tab 样式 */
    private final int tabType;

    /** 是否为栅格模式 */
    private final boolean gridMode;

    /** 数据更新观察者 */
    public final class LayoutRefreshObserver extends RecyclerView.AdapterDataObserver {

        private LayoutRefreshObserver() {}

        /**
         * 更新布局管理器
         */
        private void refreshLayoutManager() {
            // A horizontal list copes with any item count, but the grid's span count is fixed from
            // getCount() when createLayoutManager runs, so only grid mode needs a new manager.
            if (!isGridMode(TabAdapter.this)) {
                return;
            }

            RecyclerView recyclerView;
            if ((recyclerView = TabAdapter.this.getRecyclerView()) == null) {
                return;
            }

            // E.g. going from 3 tabs to 4 swaps a 3-span manager for a 4-span one, so all four
            // still share one row.
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        /**
         * Moves and in-place changes keep the tab count, so neither the grid nor selectedPosition
         * is touched.
         */
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshLayoutManager();
            // Removing positions 1 and 2 (start 1, count 2) while tab 5 is selected gives
            // selectTab(3), keeping the same tab selected at its new index.
            int current = getCurrentPosition();
            if (current >= positionStart + itemCount) {
                selectTab(current - itemCount);
            } else if (current >= positionStart) {
                // If the selected tab itself was removed, selection goes to the tab now at
                // positionStart, clamped: with start 1 and 6 tabs left it is 1; with none left,
                // min gives -1 and max turns it into 0.
                selectTab(Math.max(0, Math.min(positionStart, getCount() - 1)));
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

        }
    }

    public TabAdapter(Context context) {
        this(context, TYPE_DESIGN, true);
    }

    /**
     * type must be TYPE_DESIGN or TYPE_SLIDING, because getItemViewType returns it for every
     * position and onCreateViewHolder throws IllegalArgumentException for any other value; grid
     * picks between a one-row GridLayoutManager and a horizontal LinearLayoutManager.
     */
    public TabAdapter(Context context, int type, boolean grid) {
        super(context);
        tabType = type;
        gridMode = grid;
        // The adapter listens to its own clicks, so taps always go through v.
        setOnItemClickListener(this);

        //  注册数据更新观察者
        registerAdapterDataObserver(new LayoutRefreshObserver());
    }

    /**
     * 设置 Tab 点击监听
     */
    public void setOnTabInterceptListener(@Nullable OnTabInterceptListener interceptor) {
        tabInterceptor = interceptor;
    }

    /**
     * 选择指定位置的 Tab
     */
    public void selectTab(int position) {
        // Only the old and new rows are rebound, and re-selecting the current tab rebinds nothing;
        // the position is not range-checked here, so callers pass an index below getCount().
        int prevSelected = selectedPosition;

        if (prevSelected == position) {
            return;
        }

        notifyItemChanged(prevSelected);
        selectedPosition = position;
        notifyItemChanged(position);
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return tabType;
    }

    /** 判断当前是否栅格模式 */
    public static boolean isGridMode(TabAdapter tabAdapter) {
        return tabAdapter.gridMode;
    }

    /** 获取当前选择的位置 */
    public static int getSelectedPosition(TabAdapter tabAdapter) {
        return tabAdapter.selectedPosition;
    }

    @NonNull
    @Override
    public e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_SLIDING:
                return new SlidingTabHolder();
            case TYPE_DESIGN:
                return new DesignTabHolder();
            default:
                throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (gridMode) {
            int count = getCount();
            // Grid mode uses the tab count as span count, e.g. 4 tabs give 4 spans in one row; an
            // empty list uses 1 because GridLayoutManager rejects a span count below 1.
            if (count < 1) {
                count = 1;
            }

            return new GridLayoutManager(context, count, GridLayoutManager.VERTICAL, false);
        }

        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Dropping the item animator keeps the notifyItemChanged calls in selectTab from playing
        // the default change animation, so the sliding holder's text-size animation is the only
        // visible effect.
        super.onAttachedToRecyclerView(recyclerView);
        //  取消 item 动画效果
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void v(RecyclerView recyclerView, View tabView, int position) {
        // 已选中的位置不再处理
        if (selectedPosition == position) {
            return;
        }

        OnTabInterceptListener listener = tabInterceptor;

        if (listener == null) {
            selectedPosition = position;
            // Taps rebind the whole list, unlike selectTab; the resulting onChanged also makes the
            // observer rebuild the grid layout manager.
            notifyDataSetChanged();
            return;
        }

        // selectedPosition still holds the old tab while the interceptor runs, so it can compare
        // both; returning false leaves everything unchanged.
        if (listener.onInterceptTab(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public final class SlidingTabHolder extends e_3 implements ValueAnimator.AnimatorUpdateListener {

        private final TextView titleView;
        private final View lineView;

        /**
         * Both sizes are pixels truncated to int, because getDimension resolves to pixels, so
         * every setTextSize here passes COMPLEX_UNIT_PX.
         */
        private final int smallSize;
        private final int largeSize;

        private SlidingTabHolder() {
            super(R.layout.tab_item_sliding);
            titleView = findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);

            smallSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_14);
            largeSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_15);

            // New holders start small; c animates up only if the bound row is the selected one.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);

            // Tab 是否为栅格模式
            if (!isGridMode(TabAdapter.this)) {
                return;
            }

            // 根布局宽度填充父布局
            View itemLayout = a();
            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemLayout.setLayoutParams(layoutParams);
        }

        /**
         * Each call starts its own 100 ms int animator from start to end pixels, with this holder
         * receiving every frame through onAnimationUpdate.
         */
        private void animateTextSize(int start, int end) {
            //  启动属性动画效果
            ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
            valueAnimator.addUpdateListener(this);
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }

        @Override
        public void c(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(getSelectedPosition(TabAdapter.this) == position);
            // INVISIBLE rather than GONE keeps the line's space reserved on unselected tabs.
            lineView.setVisibility(getSelectedPosition(TabAdapter.this) == position ? View.VISIBLE : View.INVISIBLE);
            // getTextSize returns pixels, so after the int cast it compares directly with
            // smallSize and largeSize; a rebind that leaves the selection alone finds the size
            // already at its target and starts no animation, while a recycled holder left large
            // shrinks on an unselected row.
            int textSize = (int) titleView.getTextSize();
            if (getSelectedPosition(TabAdapter.this) == position) {
                if (textSize != largeSize) {
                    animateTextSize(smallSize, largeSize);
                }
            } else {
                if (textSize != smallSize) {
                    animateTextSize(largeSize, smallSize);
                }
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) animation.getAnimatedValue());
        }
    }

    public final class DesignTabHolder extends e_3 {

        private final TextView titleView;
        private final View lineView;

        private DesignTabHolder() {
            super(R.layout.tab_item_design);
            titleView = findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);

            // Tab 是否为栅格模式
            if (!isGridMode(TabAdapter.this)) {
                return;
            }

            // 根布局宽度填充父布局
            View itemLayout = a();
            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemLayout.setLayoutParams(layoutParams);
        }

        @Override
        public void c(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(getSelectedPosition(TabAdapter.this) == position);
            lineView.setVisibility(getSelectedPosition(TabAdapter.this) == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
