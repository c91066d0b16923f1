package com.talrarex.xbsh.lxsh.ui.activity;

import com.hjq.base.BaseDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.MessageDialog;

/**
 * Dialog callbacks for CancellationActivity. Confirm sends the cancellation request; cancel only
 * shows a toast.
 */
public class LogoutDialogListener implements MessageDialog.ConfirmDialogListener {


    public final CancellationActivity activity;

    public LogoutDialogListener(CancellationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        CancellationActivity.doLogout( activity);
    }
}
