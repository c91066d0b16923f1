/*
 * Builds a bottom sheet with one equal-width text item per element of d.n.h.c_2.values(), each
 * labelled by its position in LABELS. A tap dismisses the sheet, then calls h_2.share with the
 * activity, that element, the page and the listener. The page and the listener are read at tap
 * time, so setWeb and setListener may be called at any point after the builder is made and before
 * the tap.
 */
package com.talrarex.xbsh.lxsh.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.umeng.socialize.media.UMWeb;

import d.n.b.f_2;
import d.n.b.m.c_2;
import d.n.h.h_2;

/**
 * Shares a web page: a row of the platforms at the bottom of the screen; tapping one closes the
 * row and sends the page there through the share module, which reports the outcome to the
 * listener.
 */
public final class ShareDialog {

    private ShareDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder> {

        /**
         * These are matched to d.n.h.c_2.values() by index, so their order must follow the order
         * of those values.
         */
        private static final String[] LABELS = {"微信", "朋友圈", "QQ", "QQ空间"};

        private UMWeb web;
        private h_2.b_2 listener;

        public Builder(Activity activity) {
            super(activity);
            LinearLayout row = new LinearLayout(activity);
            row.setBackgroundResource(R.color.white);
            d.n.h.c_2[] platforms = d.n.h.c_2.values();
            for (int i = 0; i < platforms.length; i++) {
                final d.n.h.c_2 platform = platforms[i];
                TextView item = new TextView(activity);
                item.setText(LABELS[i]);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, 48, 0, 48);
                item.setOnClickListener(view -> {
                    // The dismiss comes first, so the sheet is already closing while h_2.share
                    // runs.
                    dismiss();
                    h_2.share(activity, platform, web, listener);
                });
                // Width 0 with weight 1 splits the row evenly, e.g. four items each take a quarter
                // of the screen width.
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            setContentView(row);
            // Bottom gravity with a MATCH_PARENT width makes the row a full-width strip at the
            // foot of the screen.
            J(Gravity.BOTTOM);
            A(c_2.S);
            Y(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        public Builder setWeb(UMWeb web) {
            this.web = web;
            return this;
        }

        public Builder setListener(h_2.b_2 listener) {
            this.listener = listener;
            return this;
        }
    }
}
