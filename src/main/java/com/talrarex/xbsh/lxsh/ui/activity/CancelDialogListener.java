/*
 * Listener for the dialog that withdraws a pending account deletion. Cancel only shows a toast,
 * and confirm sends the withdrawal request through CancellationWaitActivity's static requestCancel
 * hook.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import d.n.b.f_2;
import app.ui.dialog.MessageDialog;

public class CancelDialogListener implements MessageDialog.ConfirmDialogListener {
    public final CancellationWaitActivity activity;

    public CancelDialogListener(CancellationWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(f_2 dialog) {
        activity.toast("取消了");
    }

    @Override
    public void onConfirm(f_2 dialog) {
        CancellationWaitActivity.requestCancel(activity);
    }
}
