/*
 * Listener for the account deletion confirmation on CancellationActivity. Cancel only shows a
 * toast, and confirm starts the deletion request through the static doLogout hook.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import d.n.b.f_2;
import app.ui.dialog.MessageDialog;

public class LogoutDialogListener implements MessageDialog.ConfirmDialogListener {


    public final CancellationActivity activity;

    public LogoutDialogListener(CancellationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel(f_2 dialog) {
        activity.toast("取消了");
    }

    @Override
    public void onConfirm(f_2 dialog) {
        CancellationActivity.doLogout( activity);
    }
}
