package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for TitleBar's listener: taps on the bar's left and right views.
 */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
