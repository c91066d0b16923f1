/*
 * Shows a centered dialog with an optional title, optional content and one button that dismisses
 * it, with a scale-and-fade animation in and out. The three-argument constructor supplies the
 * text, while the one-argument form leaves both fields null, so initViews skips them and the
 * layout's own text stays. Two title values change how the content is drawn: one colours and
 * enlarges everything from the first '￥' onward, and the other passes the content through
 * TextColorUtils.highlightDigitsRed.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;
import app.util.TextColorUtils;

import razerdp.basepopup.BasePopupWindow;

public class CenterPopup extends BasePopupWindow implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    private String title;
    private Context context;
    private String content;
    public CenterPopupListener listener;
    private int maskColor = Color.parseColor("#45000000");

    public CenterPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_center_layout));
        this.context = context;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.CENTER);
        // The show and dismiss animations are set directly here, whereas the bottom sheets supply
        // theirs by overriding the create methods.
        setShowAnimation(AnimUtils.fadeScaleAnimation(true));
        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));
        initViews();
    }

    public CenterPopup(Context context, String title, String content) {
        super(context);
        setContentView(createPopupById(R.layout.pop_center_layout));
        // initViews reads both of these, so they must be assigned before it runs.
        this.title = title;
        this.content = content;
        this.context = context;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.CENTER);
        setShowAnimation(AnimUtils.fadeScaleAnimation(true));
        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));
        initViews();
    }

    private void initViews() {
        confirmView = findViewById(R.id.tv_wzd);
        confirmView.setOnClickListener(this);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);


        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        if (!TextUtils.isEmpty(content)) {
            // This check runs only when the content is non-empty, and it needs a non-null title
            // because equals is called on it.
            if (title.equals("活动卡抵扣规则")){
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(content);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5252"));
                // The span runs from the first '￥' to the end, so with content "可抵扣￥10" the
                // characters "￥10" turn red. The content must contain '￥', because indexOf returns
                // -1 otherwise and setSpan rejects a negative start.
                spannableStringBuilder.setSpan(foregroundColorSpan,
                        content.indexOf("￥") ,content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size 50 is in pixels, because the one-argument AbsoluteSizeSpan does not use
                // dip.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(50);
                spannableStringBuilder.setSpan(absoluteSizeSpan, content.indexOf("￥"),
                        content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod makes clickable spans respond to touch, but neither span
                // added above is clickable.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                contentView.setText(spannableStringBuilder);
            }else{
                // Under any other title, the content is shown unchanged.
                contentView.setText(title.equals("配送费规则") ? TextColorUtils.highlightDigitsRed(content) : content);
            }
        }
    }

    public interface CenterPopupListener {
        public void onConfirm(int type);
    }

    public void setListener(CenterPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so tv_wzd is the only id that
        // reaches this switch.
        switch (v.getId()) {
            /*我知道了*/
            case R.id.tv_wzd:
                dismiss();
                break;
        }
    }


}
