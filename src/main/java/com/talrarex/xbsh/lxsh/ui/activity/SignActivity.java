/*
 * Loads a web page at the signIn path, carrying the stored token, into a BrowserView and shows a
 * fixed, non-scrolling list with it. Page start shows the progress bar and progress updates fill
 * it. Page finish hides the bar, ends the pull-to-refresh and hides loading. A load error posts a
 * network-error state whose retry shows loading again and reloads through the @CheckNet method.
 * The nested client classes reach the views through the static getters.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrarex.xbsh.lxsh.R;
import app.status.StatusHost;
import com.talrarex.xbsh.lxsh.aop.CheckNet;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.SignAdapter;
import app.util.DataUtils;
import com.talrarex.xbsh.lxsh.widget.BrowserView;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.g.a.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity implements StatusHost {

    public RecyclerView recyclerView;
    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;


    /**
     * Static accessor the inner clients use to reach the progress bar; it returns null before
     * initView has run.
     */
    public static ProgressBar getProgressBar(SignActivity signActivity) {
        return signActivity.progressBar;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        // Views found here are read later by initData, the clients and the static getters, so
        // initView has to run first.
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);

        browserView = findViewById(R.id.wv_browser_view);
        recyclerView = findViewById(R.id.rel_rw);


        browserView.bind(this);
    }

    @Override
    public void initData() {
        // Loading stays visible until onPageFinished hides it.
        showLoading();


        // 关闭 WebView 的嵌套滚动
        browserView.setNestedScrollingEnabled(false);
        browserView.setPageClient(new BrowserViewClient());
        browserView.setChromeClient(new BrowserChromeClient(browserView));

        // The query carries the token stored under lifeTokenKey at the moment of loading.
        browserView.loadUrl("https://www.shop.example/signIn/?token=" + DataUtils.getString(AppConstants.lifeTokenKey));

        // Raw list of six "1" strings, handed to the adapter below.
        List list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        c_2 baseAdapter = new SignAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // This manager replaces the one set just above, so only the non-scrolling one is in
        // effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(SignActivity.this) {
            @Override
            public boolean canScrollVertically() {
                //返回 false 则列表不能垂直滚动
                return false;
            }
        });

        recyclerView.setAdapter(baseAdapter);

        baseAdapter.v1(list);

        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }


    @CheckNet
    private void reloadIfOnline() {
        browserView.reload();
    }

    public class BrowserViewClient extends BrowserView.WebClient {

        private BrowserViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            getProgressBar(SignActivity.this).setVisibility(View.GONE);
            getRefreshLayout(SignActivity.this).finishRefresh();
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            getProgressBar(SignActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The switch to the error state goes through post, so it happens on a later pass of
            // the UI thread's queue rather than inside this callback.
            postReload();
        }
    }

    /**
     * Retry action for the error state: shows loading again, then reloads, and onPageFinished
     * clears the loading once the reload ends.
     */
    private void reloadOnRetry(StatusLayout layout){
        showLoading();
        reloadIfOnline();
    }
    public void postReload() {
        post(this::bindRetry);
    }
    private void bindRetry(){

        showNetworkError(this::reloadOnRetry);
    }
    public static SmartRefreshLayout getRefreshLayout(SignActivity signActivity) {
        return signActivity.refreshLayout;
    }
    public class BrowserChromeClient extends BrowserView.ChromeClient {

        private BrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, matching a progress bar whose maximum is
            // 100.
            getProgressBar(SignActivity.this).setProgress(newProgress);
        }
    }
}
