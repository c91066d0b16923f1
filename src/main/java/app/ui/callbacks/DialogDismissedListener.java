/*
 * Shows the message "Dialog 销毁了" (dialog destroyed) through DialogActivity.showMessage when
 * f_2.k_2's callback a runs; the argument is ignored.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.f_2;

public final class DialogDismissedListener implements f_2.k_2 {

    public final DialogActivity activity;

    public DialogDismissedListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f_2 dialog) {
        activity.showMessage("Dialog 销毁了");
    }
}
