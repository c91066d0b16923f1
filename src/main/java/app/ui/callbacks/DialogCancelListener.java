/*
 * Implements f_2.h_2 for DialogActivity: its a callback ignores the dialog argument and passes one
 * fixed text to the activity's showMessage.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.f_2;

public final class DialogCancelListener implements f_2.h_2 {

    public final DialogActivity activity;

    @Override
    public final void a(f_2 dialog) {
        activity.showMessage("Dialog 取消了");
    }

    public DialogCancelListener(DialogActivity activity) {
        this.activity = activity;
    }

}
