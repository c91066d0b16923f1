/*
 * Every layout pass scraps and re-adds all items and places each one, so it suits short lists such
 * as word tags.
 */
package com.talrarex.xbsh.lxsh.widget.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right in rows, starting a new row when an item no longer fits, with the
 * items' margins as the spaces between them. The list does not scroll.
 */
public class SpacesItemDecorationGridLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Measuring with margins, then adding the margins to the decorated size, keeps the
            // width and height used below the same as the box that layoutDecoratedWithMargins
            // fills.
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // An item wraps only when it would pass the right edge and the row already has an
            // item. E.g. on a 300 px list, 120 px items sit at x 0 and 120, and the third starts a
            // new row. An item wider than the list sits alone on its row.
            if (x + width > right && x > left) {
                x = left;
                // The next row starts below the tallest item of the row just ended.
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
