package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;
import app.constants.AppConstants;
import app.ui.callbacks.PhoneResetCloseListener;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

public class ResetPasswordCallback extends a_2<HttpData<Void>> {

    public final PhoneResetActivity activity;
    public ResetPasswordCallback(PhoneResetActivity activity, e_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void F(HttpData<Void> data) {
        // The returned data is unused. The page is finished only from the listener given to the
        // builder, not directly here.
        new TipsDialog.Builder(activity.getContext())
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(R.string.password_reset_success)
                .setDuration(AppConstants.requestCode)
                .k(new PhoneResetCloseListener(this))
                .show();
    }
}
