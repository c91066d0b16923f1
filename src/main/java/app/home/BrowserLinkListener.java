/*
 * Opens each clicked url in BrowserActivity, using the owner's activity as the starting context;
 * the first callback argument is not used.
 */
package app.home;

import com.talrarex.xbsh.lxsh.ui.activity.BrowserActivity;

import app.ui.dialog.LinkDialog;

import d.n.b.f_2;

/**
 * 点击链接时用浏览器页面打开
 */
public final class BrowserLinkListener implements LinkDialog.OnLinkClickListener {
    public final PresenterHost owner;

    public BrowserLinkListener(PresenterHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onLinkClick(f_2 dialog, String url) {
        BrowserActivity.start(this.owner.getActivity(), url);
    }
}
