/*
 * Shows a centered poster card for a given code. A text reads "编号" followed by the code, one image
 * shows a QR code encoded from the same code, and another loads the current user's head portrait.
 * The confirm text and the close image each just dismiss the popup. The constructor stores the
 * code before calling initViews, which reads it.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.constants.UserInfoProvider;
import app.util.AnimUtils;
import app.util.BarcodeBitmaps;
import app.util.ImageLoader;

import razerdp.basepopup.BasePopupWindow;

public class PostersPopup extends BasePopupWindow implements View.OnClickListener {
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public TextView confirmView;
    public ImageView closeView;

    public String code;

    public interface PostersCloseListener {
        void onClose(int position);
    }

    public PostersCloseListener listener;

    public PostersPopup(Context context, String code) {
        super(context);
        setContentView(createPopupById(R.layout.pop_posters_layout));

        this.context = context;
        // Must be assigned before initViews, which uses code for both the label and the QR bitmap.
        this.code = code;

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
        closeView = findViewById(R.id.iv_close);
        TextView tvCode = findViewById(R.id.tv_code);

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        ImageView ivCode = findViewById(R.id.iv_two_code);
        ImageView ivHead = findViewById(R.id.iv_head);
        // For code "A12", the label becomes "编号A12".
        tvCode.setText(new StringBuilder("编号").append(code).toString());
        // The avatar is read from UserInfoProvider.currentUserInfo() once, while the popup is
        // being built.
        ImageLoader.loadImage(context, ivHead, UserInfoProvider.currentUserInfo().getHeadPortrait());
        ivCode.setImageBitmap(BarcodeBitmaps.encodeQrCode(code));
    }

    public void setListener(PostersCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same dismiss.
            case R.id.iv_close:
            case R.id.tv_wzd:
                dismiss();
                break;
        }
    }
}
