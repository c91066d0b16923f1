/*
 * Shows a bottom-anchored picker with two text options. Tapping one reports a code to the
 * SexSelectListener, and every click that reaches onClick then dismisses the popup. Here
 * setContentView takes the layout id directly and runs after the background and gravity are set.
 * initViews must follow it so that findViewById can find tv_man and tv_nv.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;

import razerdp.basepopup.BasePopupWindow;

public class SexpopWindow extends BasePopupWindow implements View.OnClickListener {

    public String sexCode;

    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public interface SexSelectListener {
        void onSexSelected(String sexCode);
    }

    private SexSelectListener listener;

    private String titleText;
    private String subtitleText;

    private TextView maleView;
    private TextView femaleView;

    public SexpopWindow(Context context) {
        super(context);

        this.context = context;

        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Must come before initViews, or the findViewById calls there have no layout to search.
        setContentView(R.layout.sex_pop);

        initViews();
    }

    private void initViews() {
        maleView = findViewById(R.id.tv_man);
        femaleView = findViewById(R.id.tv_nv);

        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                if (listener != null) {
                    // tv_man sends "1" and tv_nv sends "2". With no listener set, a tap only
                    // dismisses.
                    listener.onSexSelected("1");
                }
                break;
            case R.id.tv_nv:
                if (listener != null) {
                    listener.onSexSelected("2");
                }
                break;
        }
        // This sits after the switch, so the popup closes for both options whether or not a
        // listener is set.
        dismiss();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Show and dismiss are the mirrored pair of translateXAnimation calls, 1 to 0 and 0 to 1,
        // each with 500.
        return AnimUtils.translateXAnimation(0,1, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1, 0, 500);
    }
}
