/*
 * Bridges RegisterActivity's register callbacks to LoginActivity: a completed registration hands
 * the phone and password unchanged to loginAfterRegister.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.LoginActivity;
import com.talrarex.xbsh.lxsh.ui.activity.RegisterActivity;

public final class LoginRegisterListener implements RegisterActivity.OnRegisterListener {

    public final LoginActivity activity;

    @Override
    public final void onRegistered(String phone, String password) {
        this.activity.loginAfterRegister(phone, password);
    }

    @Override
    public void onCancel() {
        // Cancel goes to RegisterCancelHelper.handleRegisterCancel, whose body is empty, so
        // nothing happens on cancel.
        RegisterCancelHelper.handleRegisterCancel(this);
    }

    public LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

}
