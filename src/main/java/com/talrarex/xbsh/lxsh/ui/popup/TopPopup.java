/*
 * Builds a popup anchored to the top of the screen from pop_top_layout, with the translucent black
 * overlay and fade-scale show and dismiss animations. onClick dismisses the popup when it receives
 * a view whose id is tv_wzd.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;

import razerdp.basepopup.BasePopupWindow;

public class TopPopup extends BasePopupWindow implements View.OnClickListener {
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;
    private String title;
    private String subtitle;

    public interface TopCloseListener {
        void onClose(int position);
    }

    public TopCloseListener listener;

    public TopPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_top_layout));

        this.context = context;

        // The alpha becomes 63 and the black RGB is kept, giving about 25% opacity.
        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.TOP);

        setShowAnimation(AnimUtils.fadeScaleAnimation(true));

        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));

        initViews();
    }

    private void initViews() {

    }

    public void setListener(TopCloseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Only tv_wzd is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_wzd:
                dismiss();
                break;
        }
    }
}
