/*
 * Dialog listener that, on confirm, dials the default phone number using the details activity
 * passed in, and does nothing on cancel.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import d.n.b.f_2;
import app.ui.dialog.MessageDialog;
import app.util.PhoneUtils;

public class CallConfirmListener implements MessageDialog.ConfirmDialogListener {
    public final ServiceSingleDetailsActivity activity;
    public CallConfirmListener(ServiceSingleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(f_2 dialog) {
        PhoneUtils.dialDefaultPhone(this.activity.getActivity());
    }

    @Override
    public void onCancel(f_2 dialog) {

    }
}
