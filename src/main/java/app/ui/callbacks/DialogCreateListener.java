/*
 * Implements f_2.j_2; when a is called it ignores the dialog and shows one fixed text through the
 * held DialogActivity's showMessage.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.f_2;

public final class DialogCreateListener implements f_2.j_2 {

    public final DialogActivity activity;

    @Override
    public final void a(f_2 dialog) {
        activity.showMessage("Dialog 创建了");
    }

    public DialogCreateListener(DialogActivity activity) {
        this.activity = activity;
    }

}
