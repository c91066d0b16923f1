/*
 * PhoneResetActivity passes this callback to the newPhone send-code request in modes other than
 * typeOne. F shows the code-sent toast and then starts that activity's countdown view.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;

public class SendCodeOldSuccessCallback extends a_2<HttpData<Void>> {
    private final PhoneResetActivity activity;
    public SendCodeOldSuccessCallback(PhoneResetActivity activity, e_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void F(HttpData<Void> data) {
        activity.toast(R.string.common_code_send_hint);
        activity.getCountdownView().start();
    }
}
