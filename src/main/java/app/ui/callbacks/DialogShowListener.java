/*
 * Implements f_2.m_2, whose d callback here sends one fixed text to DialogActivity.showMessage and
 * ignores the dialog passed in.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.f_2;

public final class DialogShowListener implements f_2.m_2 {

    public final DialogActivity activity;

    @Override
    public final void d(f_2 dialog) {
        activity.showMessage("Dialog 显示了");
    }

    public DialogShowListener(DialogActivity activity) {
        this.activity = activity;
    }

}
