/*
 * Builds a horizontal row of two TextViews in code; the title comes once from the attributes, and
 * only the right view is kept for later changes.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title (the layout's android:text) on the left and a value on the right.
 */
public class SettingBar extends LinearLayout {

    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView leftView = new TextView(context);
        // Asks only for android:text, so index 0 is that attribute; recycle must follow once the
        // value is read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftView.setText(array.getText(0));
        array.recycle();
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the right view all the width the title leaves, and its END
        // gravity pins the value to the right edge.
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightText() {
        return rightView.getText().toString();
    }
}
