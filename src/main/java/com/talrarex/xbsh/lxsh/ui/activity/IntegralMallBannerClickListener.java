/*
 * Handles taps on the integral mall banner by opening the tapped item's features in
 * BrowserBannerActivity, titled with its name. The tap's model is cast to BannerListApi.Bean, and
 * the context comes from the activity this listener was made with.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;

import app.aop.SingleClick;

public class IntegralMallBannerClickListener implements XBanner.e_2{
    public final IntegralMallActivity activity;
    public IntegralMallBannerClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void a(XBanner banner, Object model, View view, int position) {
        // While only the placeholder bean is shown, hasBanner is false, so a click on the blank
        // banner opens nothing.
        if (activity.hasBanner) {
            BannerListApi.Bean bean = (BannerListApi.Bean) model;
            BrowserBannerActivity.start(activity.getContext(), bean.getFeatures(), bean.getName());
        }
    }
}
