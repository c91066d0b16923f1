/*
 * Takes a URL through its arguments, binds the layout's BrowserView to the host activity in
 * initView, then loads the URL in initData.
 */
package shop.mall.app.core.ui.fragment;

import android.os.Bundle;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.BrowserView;

import app.base.BaseActivity;
import app.base.BaseFragment;

/**
 *    desc   : A tab that shows a web page in the app's BrowserView.
 */
public final class WebFragment extends BaseFragment<BaseActivity> {

    private static final String URL_KEY = "url";

    private BrowserView browserView;

    /**
     * Keeping the URL in the arguments Bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    protected void initView() {
        browserView = findViewById(R.id.wv_web_view);
        // The view is bound and given its client here, before initData loads the page, since the
        // base calls initView first.
        browserView.bind(getAttachActivity());
        browserView.setPageClient(new BrowserView.WebClient());
    }

    @Override
    protected void initData() {
        // getString with a key reads the arguments that newInstance set.
        browserView.loadUrl(getString(URL_KEY));
    }
}
