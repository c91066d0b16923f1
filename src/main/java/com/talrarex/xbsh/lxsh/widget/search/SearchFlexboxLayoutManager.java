/*
 * Lays out search words as FlexboxLayoutManager does, changing only how incoming layout params are
 * converted.
 */
package com.talrarex.xbsh.lxsh.widget.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Lays search words out in rows that wrap, as flexbox does. Rows that come with RecyclerView
 * layout params (the adapter's header) get flexbox ones, which flexbox's manager itself omits.
 */
public class SearchFlexboxLayoutManager extends FlexboxLayoutManager {

    public SearchFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    /**
     * Any params, RecyclerView ones included, are wrapped in flexbox LayoutParams, so every child
     * carries the flex attributes the manager reads.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }
}
