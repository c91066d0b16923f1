/*
 * Implements f_2.k_2; its a callback finishes the activity held by the ResetPasswordCallback and
 * ignores the dialog.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ResetPasswordCallback;

import d.n.b.f_2;

public final class PhoneResetCloseListener implements f_2.k_2 {

    public final ResetPasswordCallback owner;

    @Override
    public final void a(f_2 dialog) {
        owner.activity.finish();
    }

    public PhoneResetCloseListener(ResetPasswordCallback owner) {
        this.owner = owner;
    }

}
