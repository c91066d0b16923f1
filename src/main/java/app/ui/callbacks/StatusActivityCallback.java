/*
 * Adapts DialogHost.Callback to StatusActivity: onDialogResult passes the dialog, request code and
 * data unchanged to the activity's onStatusResult.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.StatusActivity;

import app.ui.dialog.DialogHelper;
import app.ui.dialog.DialogHost;

import d.n.b.f_2;

public final class StatusActivityCallback implements DialogHost.Callback {

    public final StatusActivity activity;

    @Override
    public void onDialog(f_2 dialog) {
        // Dialog handling is delegated to DialogHelper.handleDialog with this callback and the
        // dialog.
        DialogHelper.handleDialog(this, dialog);
    }

    @Override
    public final void onDialogResult(f_2 dialog, int requestCode, Object data) {
        this.activity.onStatusResult(dialog, requestCode, data);
    }

    public StatusActivityCallback(StatusActivity activity) {
        this.activity = activity;
    }

}
