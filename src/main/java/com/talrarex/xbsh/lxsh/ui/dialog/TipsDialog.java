/*
 * Shows short tip dialogs. TipsDialog is never instantiated; only its Builder is used. The Builder
 * inflates an icon-and-message layout and adds itself through addOnShowListener. Its d then posts
 * the Builder itself as a Runnable on the content view, which dismisses the dialog once the
 * duration has passed.
 */
package com.talrarex.xbsh.lxsh.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.n.b.f_2;

/**
 * A short tip: an icon over a message. Once shown it closes itself after its duration, and its
 * dismiss listeners (k) then run.
 */
public final class TipsDialog {

    /**
     * No instances; everything goes through Builder.
     */
    private TipsDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder> implements f_2.m_2, Runnable {

        private final ImageView iconView;
        private final TextView messageView;
        /**
         * Defaults to 2000 ms. The value is read in d rather than at build time, so setDuration
         * takes effect only if it comes before that call.
         */
        private int duration = 2000;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_tips);
            iconView = findViewById(R.id.iv_tips_icon);
            messageView = findViewById(R.id.tv_tips_message);
            addOnShowListener(this);
        }

        public Builder setIcon(int drawableId) {
            iconView.setImageResource(drawableId);
            return this;
        }

        public Builder setMessage(int stringId) {
            return setMessage(getContext().getString(stringId));
        }

        public Builder setMessage(CharSequence message) {
            messageView.setText(message);
            return this;
        }

        /** How long the tip stays, in milliseconds. */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public void d(f_2 dialog) {
            // d is the f_2.m_2 method this Builder implements and registers through
            // addOnShowListener. It schedules run after duration ms.
            getContentView().postDelayed(this, duration);
        }

        @Override
        public void run() {
            // A tip already closed by other means is not dismissed a second time.
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
