package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TitleBar (com.hjq.bar.TitleBar): a bar built in code with a left view, a centred
 * title and a right view; taps on the left and right views go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The left view starts empty, where TitleBar shows a back arrow by default; only title and
        // rightTitle are read from the layout.
        leftView = addTextView(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addTextView(Gravity.CENTER);
        titleView.setTextSize(17);
        rightView = addTextView(Gravity.END | Gravity.CENTER_VERTICAL);
        titleView.setText(attribute(attrs, "title"));
        rightView.setText(attribute(attrs, "rightTitle"));
    }

    /** The layout's app:title or app:rightTitle. */
    private String attribute(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[] {id});
        String value = array.getString(0);
        array.recycle();
        return value;
    }

    private TextView addTextView(int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }

    public void setLeftIcon(Drawable icon) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // Taps on the title report nothing, whereas TitleBar's listener also has onTitleClick.
        if (view == leftView) {
            listener.onLeftClick(view);
        } else if (view == rightView) {
            listener.onRightClick(view);
        }
    }
}
