/*
 * Opens a web address in a BrowserView. The static start methods put the address and an optional
 * title into the intent. initView binds the view to this activity, and initData sets the title,
 * installs the clients and loads the address. TitleChromeClient fills in the page's title only
 * when none was passed, and the back key steps back through the page history before leaving the
 * screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.BrowserView;

import app.base.BaseActivity;

/**
 *    desc   : 网页浏览界面: a page (agreement, points rules...) in the app's BrowserView, under
 *             the title it is opened with or else the page's own. Back goes back in the page's
 *             history first.
 */
public class BrowserActivity extends BaseActivity {

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";

    private BrowserView browserView;

    public static void start(Context context, String url) {
        start(context, BrowserActivity.class, url, null);
    }

    /** Opens the page in the browser screen of that type; an empty address opens nothing. */
    static void start(Context context, Class<? extends BrowserActivity> type, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, type);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        browserView = findViewById(R.id.wv_browser_view);
        browserView.bind(this);
    }

    @Override
    protected void initData() {
        if (getString(TITLE_KEY) != null) {
            setTitle(getString(TITLE_KEY));
        }
        // The clients go in before loadUrl, so the first page's title already reaches
        // TitleChromeClient.
        browserView.setPageClient(new BrowserView.WebClient());
        browserView.setChromeClient(new TitleChromeClient(browserView));
        browserView.loadUrl(getString(URL_KEY));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the screen stays open until the history runs
        // out.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Shows the page's title when the screen was opened without one. */
    private final class TitleChromeClient extends BrowserView.ChromeClient {

        private TitleChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A passed title is checked for each time a title arrives, so the page's title never
            // replaces it.
            if (title != null && getString(TITLE_KEY) == null) {
                setTitle(title);
            }
        }
    }
}
