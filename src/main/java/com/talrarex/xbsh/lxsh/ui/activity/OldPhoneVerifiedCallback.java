/*
 * Holds the PhoneResetActivity that posted the old-phone check through PhoneOldApi. F ignores the
 * returned bean, finishes that page, then calls SecurityCenterActivity.startPhoneReset with
 * typeTwo, using the finished activity as the context.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.http.api.PhoneOldApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import d.n.d.l.a_2;
import d.n.d.l.e_2;
import app.constants.AppConstants;

public class OldPhoneVerifiedCallback extends a_2<HttpData<PhoneOldApi.Bean>> {
    private final PhoneResetActivity activity;
    public OldPhoneVerifiedCallback(PhoneResetActivity activity, e_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void F(HttpData<PhoneOldApi.Bean> data) {
        activity.finish();
        //页面跳转
        SecurityCenterActivity.startPhoneReset(activity, AppConstants.ShippingAddressConstants.typeTwo);
    }
}
