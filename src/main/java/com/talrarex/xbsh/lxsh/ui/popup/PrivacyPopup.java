/*
 * Shows a centered consent dialog whose body is a fixed privacy notice with one clickable, blue
 * span that opens an agreement page in BrowserActivity. The left button calls onDeny, dismisses
 * and reports onDisagree. The right button stores "1" under AppConstants.privacyKey through
 * DataUtils, reports onAgree and then dismisses. setListener must be called before either button
 * can be tapped, because onClick calls the listener directly.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.ui.activity.BrowserActivity;

import app.constants.AppConstants;
import app.util.AnimUtils;
import app.util.DataUtils;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPopup extends BasePopupWindow implements View.OnClickListener {

    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    public interface PrivacyChoiceListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyChoiceListener listener;

    public PrivacyPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_privacy_layout));

        this.context = context;

        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.CENTER);

        setShowAnimation(AnimUtils.fadeScaleAnimation(true));

        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));

        initSpannableText();
    }

    private void initSpannableText() {
        TextView content = findViewById(R.id.tv_context);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String vipProtocolStr = "请你务必审慎阅读、充分理解服务协议\u201C和隐私政策各条款,包括但不限于为了向你提供即时通讯、内容分享等服务我们需要收集你的设备信息、操作日志等个人信息小你可以在\u201C设置中查看、变更、删除个人信息并管理你的授权你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意,请点击\u201D同意\u201C开始接受我们的服务。";
        builder.append(vipProtocolStr);
        // 105..118 covers 《服务协议》和《隐私政策》
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Starts BrowserActivity with the popup's stored context and a fixed agreement
                // page. Because one span covers both bracketed titles, either title opens this
                // same page.
                BrowserActivity.start(context, "https://www.shop.example/user-agreement.html");
            }
        }, 105, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(builder);
        // The color span is added to builder after the first setText. The final setText passes
        // builder again, now carrying both spans, after the movement method is installed.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 105, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps inside the text to the ClickableSpan's onClick; without
        // it the span does not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // onDeny has an empty body in this class and runs before dismiss and onDisagree.
                onDeny();
                dismiss();
                listener.onDisagree();
                break;
            case R.id.tv_right:
                // The preference is written before onAgree, so the listener already sees the
                // stored agreement.
                DataUtils.putString(AppConstants.privacyKey, "1");
                listener.onAgree();
                dismiss();
                break;
        }
    }

    public void onDeny() {

    }

    public void setListener(PrivacyChoiceListener listener) {
        this.listener = listener;
    }
}
