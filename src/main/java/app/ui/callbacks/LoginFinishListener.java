/*
 * Finishes the activity held by the given LoginActivity.LoginCallback when f_2.k_2's callback a
 * runs; the f_2 argument is ignored.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.LoginActivity;

import d.n.b.f_2;

public final class LoginFinishListener implements f_2.k_2 {

    public final LoginActivity.LoginCallback owner;

    public LoginFinishListener(LoginActivity.LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        owner.activity.finish();
    }
}
