/*
 * Demo screen with two buttons: one builds and shows a dialog, and the other a popup anchored
 * under its button. Each gets a set of listener objects constructed with this activity, and a
 * message view built in code as its content. showMessage and handleKey turn what they receive into
 * toasts.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;
import app.ui.callbacks.DialogCancelListener;
import app.ui.callbacks.DialogCreateListener;
import app.ui.callbacks.DialogDismissedListener;
import app.ui.callbacks.DialogKeyListener;
import app.ui.callbacks.DialogPopupShownListener;
import app.ui.callbacks.DialogShowListener;
import app.ui.callbacks.PopupDismissedListener;
import d.n.b.f_2;
import d.n.b.h_2;

/**
 *    desc   : 对话框 (template demo): a dialog and a popup window that say what happens to them
 *             (created, shown, cancelled, gone, a key pressed).
 */
public final class DialogActivity extends BaseActivity {

    private View popupAnchor;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.dialog_title);
        // Kept for showAsDropDown, which places the popup under this button.
        popupAnchor = findViewById(R.id.btn_dialog_popup);
        setOnClickListener(R.id.btn_dialog_custom, R.id.btn_dialog_popup);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_custom) {
            new f_2.b_2<>(this)
                    .setContentView(messageView(R.string.dialog_custom_message))
                    .addOnCreateListener(new DialogCreateListener(this))
                    .addOnShowListener(new DialogShowListener(this))
                    .addOnCancelListener(new DialogCancelListener(this))
                    .k(new DialogDismissedListener(this))
                    .setOnKeyListener(new DialogKeyListener(this))
                    .show();
        } else {
            // Only two ids are registered, so anything but the custom dialog button is the popup
            // button.
            h_2 popup = new h_2(this);
            popup.setContentView(messageView(R.string.dialog_popup_message));
            popup.setOutsideTouchable(true);
            popup.addOnShowListener(new DialogPopupShownListener(this));
            popup.addOnDismissListener(new PopupDismissedListener(this));
            // Offsets of 0,0 with START gravity align the popup's start edge with the anchor's,
            // directly below it.
            popup.showAsDropDown(popupAnchor, 0, 0, Gravity.START);
        }
    }

    private TextView messageView(int textId) {
        TextView view = new TextView(this);
        // 16dp in pixels: a density of 2.0 gives 32 and 2.625 gives 42; the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundResource(R.color.white);
        view.setText(textId);
        return view;
    }

    public void showMessage(String message) {
        toast(message);
    }

    /** A key pressed while the dialog shows: says which. */
    public void handleKey(f_2 dialog, KeyEvent event) {
        // The key code fills the format argument, e.g. 4 for the back key.
        toast(getString(R.string.dialog_key_message, event.getKeyCode()));
    }
}
