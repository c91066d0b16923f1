package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TitleBar (com.hjq.bar, not served): a minimal copy so that the base framework
 * compiles; the uilibs stand-in of TitleBar is the one to keep. A back text on the left, the title
 * in the middle, a right text; their taps go to the listener.
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        leftView.setText("<");
        titleView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener::onLeftClick);
        titleView.setOnClickListener(listener::onTitleClick);
        rightView.setOnClickListener(listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }
}
