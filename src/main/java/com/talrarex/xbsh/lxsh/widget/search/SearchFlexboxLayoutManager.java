package com.talrarex.xbsh.lxsh.widget.search;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Lays search words out in rows that wrap, as flexbox does.
 */
public class SearchFlexboxLayoutManager extends FlexboxLayoutManager {

    public SearchFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }
}
