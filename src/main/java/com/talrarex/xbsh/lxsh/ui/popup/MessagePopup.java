/*
 * Shows a centered popup from pop_message_layout over a translucent black overlay, fading and
 * scaling in and out, and closes when its iv_close image is tapped. The constructor sets the
 * content view first so that initViews can find iv_close.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;

import razerdp.basepopup.BasePopupWindow;

public class MessagePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * "#45000000" parses to black with alpha 0x45; the constructor keeps only its RGB channels.
     */
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public ImageView closeView;

    public interface CloseCallback {
        void onClose(int position);
    }

    public CloseCallback listener;

    public MessagePopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_message_layout));

        this.context = context;

        // Rebuilds the color with alpha 63 and the parsed RGB, which is all zero. This gives black
        // at about 25% opacity (63/255).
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
        closeView = findViewById(R.id.iv_close);
        // The popup itself is the click handler, so taps on the image are routed to onClick below.
        closeView.setOnClickListener(this);
    }

    public void setListener(CloseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
