package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.HttpCallback;
import d.n.d.l.OnHttpListener;

class VerifyCodeCallback extends HttpCallback<HttpData<Void>> {

    private final PasswordForgetActivity activity;

    public VerifyCodeCallback(PasswordForgetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    /**
     * 验证码
     */
    @Override
    public void onSucceed(HttpData<Void> result) {
        SecurityCenterActivity.startPasswordReset(activity, "2", activity.getPhoneInput().getText().toString());
        activity.finish();
    }
}
