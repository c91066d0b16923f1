package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.HttpCallback;
import d.n.d.l.OnHttpListener;

class SendCodeCallback extends HttpCallback<HttpData<Void>> {

    private final PasswordForgetActivity activity;

    public SendCodeCallback(PasswordForgetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }
    /**
     * 发送验证码
     */
    @Override
    public void onSucceed(HttpData<Void> result) {
        activity.toast(R.string.common_code_send_hint);
        activity.getCountdownView().start();
    }
}
