/*
 * Handles the code check for PasswordForgetActivity. F opens the reset flow through
 * SecurityCenterActivity.startPasswordReset with mode "2", which matches PasswordResetActivity's
 * forgotten-password mode, and passes the phone typed on the forget screen. It then finishes that
 * screen so going back does not return to it.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

class VerifyCodeCallback extends a_2<HttpData<Void>> {

    private final PasswordForgetActivity activity;

    public VerifyCodeCallback(PasswordForgetActivity activity, e_2 listener) {
        super(listener);
        this.activity = activity;
    }

    /**
     * 验证码
     */
    @Override
    public void F(HttpData<Void> result) {
        SecurityCenterActivity.startPasswordReset(activity, "2", activity.getPhoneInput().getText().toString());
        activity.finish();
    }
}
