/*
 * Opens BrowserBannerActivity with the tapped Bean's features and name, but only once HomeFragment
 * has set hasBanner, so taps on the blank placeholder slide do nothing.
 */
package app.home;

import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;
import com.talrarex.xbsh.lxsh.ui.activity.BrowserBannerActivity;

import app.aop.SingleClick;

/**
 *  banner 点击
 */
public class BannerItemClickListener  implements XBanner.e_2 {
    private final HomeFragment homeFragment;
    public BannerItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @SingleClick
    @Override
    public void a(XBanner banner, Object model, View view, int position) {
        // 仅在有真实 banner 数据时响应点击
        if (!homeFragment.hasBanner){
            return;
        }
        // The cast holds because HomeFragment only ever gives its banner lists of
        // BannerListApi.Bean.
        BannerListApi.Bean beanData = (BannerListApi.Bean) model;
        BrowserBannerActivity.start(homeFragment.getAttachActivity(), beanData.getFeatures(), beanData.getName());
    }
}
