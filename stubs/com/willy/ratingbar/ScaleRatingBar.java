package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import d.v.a.b_2;

/**
 * Stand-in for SimpleRatingBar's ScaleRatingBar, the rating bar that layouts declare.
 */
public class ScaleRatingBar extends b_2 {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
