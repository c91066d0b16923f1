/*
 * Adds nothing to SlidingTabLayout; its only constructor is the one that takes layout attributes,
 * as used when it is inflated from a layout.
 */
package com.talrarex.xbsh.lxsh.widget.convenience;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The convenience store's tab strip over its goods pages.
 */
public final class ConSlidingTabLayout extends SlidingTabLayout {

    public ConSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
