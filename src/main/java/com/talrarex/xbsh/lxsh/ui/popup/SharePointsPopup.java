/*
 * Shows a centered notice card from pop_share_points_layout and exposes its title and content text
 * views as public fields, assigned once the constructor has run initViews. The confirm text and
 * the close image are the only views given a click listener, and each just dismisses the popup.
 * setListener stores a SharePointsCloseListener.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;

import razerdp.basepopup.BasePopupWindow;

public class SharePointsPopup extends BasePopupWindow implements View.OnClickListener {
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public TextView confirmView;

    public ImageView closeButton;
    public TextView contentView;
    public TextView titleView;

    public interface SharePointsCloseListener {
        void onClose(int position);
    }

    public SharePointsCloseListener listener;

    public SharePointsPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_share_points_layout));

        this.context = context;

        // Same overlay as the sibling popups: alpha 63 over black.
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
        confirmView = findViewById(R.id.tv_wzd);
        confirmView.setOnClickListener(this);

        // These views get no text here, so they show whatever the layout defines until someone
        // holding the popup sets them.
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
    }

    public void setListener(SharePointsCloseListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Either id falls through to dismiss.
            case R.id.iv_close:
            case R.id.tv_wzd:
                dismiss();
                break;
        }
    }
}
