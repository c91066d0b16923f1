/*
 * Handles the SMS code request for PasswordForgetActivity: F shows the code-sent toast and starts
 * the countdown view reached through getCountdownView. The activity is passed twice, once as the
 * screen to act on and once as the e_2 given to the superclass.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

class SendCodeCallback extends a_2<HttpData<Void>> {

    private final PasswordForgetActivity activity;

    public SendCodeCallback(PasswordForgetActivity activity, e_2 listener) {
        super(listener);
        this.activity = activity;
    }
    /**
     * 发送验证码
     */
    @Override
    public void F(HttpData<Void> result) {
        activity.toast(R.string.common_code_send_hint);
        activity.getCountdownView().start();
    }
}
