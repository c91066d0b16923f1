/*
 * Adds no behaviour to RecyclerView; its two constructors cover creation in code and inflation
 * from a layout.
 */
package com.talrarex.xbsh.lxsh.widget.stored;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of recharge amounts on the stored-value screen; the screen gives it its layout manager.
 */
public class LFRecyclerGridView extends RecyclerView {

    public LFRecyclerGridView(Context context) {
        super(context);
    }

    public LFRecyclerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
