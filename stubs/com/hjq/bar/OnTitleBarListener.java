package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for TitleBar's click listener (com.hjq.bar, not served): a minimal copy so that the base
 * framework compiles; the uilibs stand-in of TitleBar is the one to keep.
 */
public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
