/*
 * Implements f_2.k_2 so each a callback finishes the object in FinishCallbackB's outer field; the
 * dialog argument goes unused.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.PasswordResetActivity;

import d.n.b.f_2;

public final class PasswordResetCloseListener implements f_2.k_2 {

    public final PasswordResetActivity.FinishCallbackB owner;

    @Override
    public final void a(f_2 dialog) {
        owner.outer.finish();
    }

    public PasswordResetCloseListener(PasswordResetActivity.FinishCallbackB owner) {
        this.owner = owner;
    }

}
