/*
 * Handles an HttpData<Void> result for a SettingActivity, using that activity to open the login
 * screen; the listener goes straight to the superclass.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

public class LogoutCallback extends a_2<HttpData<Void>> {

    private final SettingActivity activity;

    public LogoutCallback(SettingActivity activity, e_2 listener) {
        super(listener);

        this.activity = activity;
    }

    @Override
    public void F(HttpData<Void> result) {

        // The result has no payload, so only its arrival matters here.
        activity.openActivity(LoginActivity.class);
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }
}
