/*
 * Adapts InputDialogHost.Callback to PersonalDataActivity: onInput forwards the dialog and its
 * three strings unchanged, in order, to onAddressSelected.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.PersonalDataActivity;

import app.ui.dialog.InputDialogHelper;
import app.ui.dialog.InputDialogHost;

import d.n.b.f_2;

public final class PersonalDataCallback implements InputDialogHost.Callback {

    public final PersonalDataActivity activity;

    @Override
    public void onDialog(f_2 dialog) {
        // Delegates to InputDialogHelper.handleDialog with this callback and the dialog.
        InputDialogHelper.handleDialog(this, dialog);
    }

    @Override
    public final void onInput(f_2 dialog, String content1, String content2, String content3) {
        activity.onAddressSelected(dialog, content1, content2, content3);
    }

    public PersonalDataCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

}
