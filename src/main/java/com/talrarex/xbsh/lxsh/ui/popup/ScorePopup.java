/*
 * Builds a centered popup from pop_score_layout over a black overlay at alpha 63, fading and
 * scaling in and out. setListener stores a ScoreListener whose onScore takes an int score.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;

import razerdp.basepopup.BasePopupWindow;

public class ScorePopup extends BasePopupWindow implements View.OnClickListener {
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public interface ScoreListener {
        public void onScore(int score);
    }

    public ScoreListener listener;

    public ScorePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_score_layout));

        this.context = context;

        // Replaces the parsed alpha 0x45 with 63 and keeps the black RGB channels.
        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.CENTER);

        setShowAnimation(AnimUtils.fadeScaleAnimation(true));

        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));

        initViews();
    }

    private void initViews() {

    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
