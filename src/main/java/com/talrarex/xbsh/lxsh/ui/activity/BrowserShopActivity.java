/*
 * Hosts a shop web page in a BrowserView and lets the page drive native screens through a
 * JavaScript bridge registered under the name "Android". start() puts the URL, a category code and
 * a store id into the Intent. initData() attaches the page, progress and bridge clients, then
 * loads the URL with the stored token appended. PageClient and ProgressChromeClient drive the
 * progress bar, the title, pull-to-refresh and the loading state, and they turn load errors into a
 * retry screen. Page script can store share data in the share field for the title-bar share
 * button, add items to the cart, open comments, the cart, login or phone support, and close the
 * screen.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.talrarex.xbsh.lxsh.R;
import app.status.StatusHost;
import com.talrarex.xbsh.lxsh.aop.CheckNet;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.TextHolder;
import com.talrarex.xbsh.lxsh.http.api.AddShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.AddShopBean;
import com.talrarex.xbsh.lxsh.http.model.bean.CommentsBean;
import com.talrarex.xbsh.lxsh.http.model.bean.Share;
import app.util.DataUtils;
import app.util.PhoneUtils;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.view.dialog.ShareDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import com.talrarex.xbsh.lxsh.widget.BrowserView;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;
import org.greenrobot.eventbus.EventBus;

public final class BrowserShopActivity extends BaseActivity
        implements StatusHost, OnRefreshListener {

    /**
     * Extra key for the page URL, read again in initData() when loading and in onRightClick() when
     * building the share link.
     */
    private static final String URL_KEY = "url";
    /**
     * Written only by JsBridge.share() from page script, so it stays null until the page supplies
     * share data.
     */
    public Share share;
    private StatusLayout statusLayout;
    private BrowserView browserView;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;

    /**
     * 启动网页浏览器
     */
    @CheckNet
    public static void start(Context context, String url,String type,String store_id) {
        // A null or empty URL starts nothing, so the activity never opens without a page to load.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, BrowserShopActivity.class);
        Log.e("devuser",type+"%%%%%"+store_id);
        // The category code is stored under the "AppLaundryActivity" key, and JsBridge.toShopCar()
        // later maps it to a cart type.
        intent.putExtra("AppLaundryActivity", type);
        intent.putExtra(AppUrls.BundleKeys.storeIdKey, store_id);
        intent.putExtra(URL_KEY, url);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws an exception.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 添加购物车
     */
    private void addShopCar(String type, String quantity, String price, String storeId, String goodsInfoDetilsId, String goodsInfoId, String GoodsTypeParentId) {
        // Sends the cart request built from fields that the page passed as JSON. On success it
        // shows a tips dialog with the server message, and when that dialog finishes it posts a
        // TextHolder over EventBus with a code chosen by type.
        d.n.d.b_2.j(this)
                .a(new AddShopCarApi()
                        .fillToken()
                        .setType(type)
                        .setQuantity(quantity)
                        .setGoodsTypeParentId(GoodsTypeParentId)
                        .setGoodsInfoDetilsId(goodsInfoDetilsId)
                        .setPrice(price)
                        .setStoreId(storeId)
                        .setGoodsInfoId(goodsInfoId))
                .s(new d.n.d.l.a_2<HttpData<AddShopCarApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<AddShopCarApi.Bean> data) {
                        new TipsDialog.Builder(getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(data.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    // Type codes map to posted codes as follows: "1" posts "2",
                                    // "2" posts "1", "3" posts "0" and "5" posts "3"; only these
                                    // four post an event.
                                    if (type.equals("1")) {
                                        EventBus.getDefault().post(new TextHolder("2"));
                                    }
                                    if (type.equals("2")) {
                                        EventBus.getDefault().post(new TextHolder("1"));
                                    }
                                    if (type.equals("3")) {
                                        EventBus.getDefault().post(new TextHolder("0"));
                                    }
                                    if (type.equals("4")) {
                                    }
                                    if (type.equals("5")) {
                                        EventBus.getDefault().post(new TextHolder("3"));
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * 刷新
     */
    private void retryLoad() {
        // Replaces the page with the network error state, whose retry action shows loading again
        // and reloads the same page.
        showNetworkError(l -> {
            showLoading();
            reload();
        });
    }

    /**
     * 重写加载页面
     */
    @CheckNet
    private void reload() {
        // Reloads the current page; PageClient.onPageFinished then ends the refresh animation and
        // clears the loading state.
        browserView.reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_shop;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);

        browserView = findViewById(R.id.wv_browser_view);
        browserView.bind(this);
        // Pull-to-refresh calls onRefresh(), which reloads the page.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Loading stays visible until onPageFinished hides it or onReceivedError swaps it for the
        // retry screen; the bridge must be added before loadUrl so the first page can call it.
        showLoading();
        // 设置网页视图客户端
        browserView.setPageClient(new PageClient());
        // 添加 JS 交互接口
        browserView.addJavascriptInterface(new JsBridge(this), "Android");
        // 设置 WebChromeClient 对象
        browserView.setChromeClient(new ProgressChromeClient(browserView));
        // When a "type" value is present, the stored token is added after "&token"; otherwise the
        // token is concatenated directly onto the URL.
        if (getString("type") != null) {
            Log.e("esgsegwg", getString(URL_KEY));
            browserView.loadUrl(getString(URL_KEY) + "&token" + DataUtils.getString(AppConstants.lifeTokenKey));
        } else {
            browserView.loadUrl(getString(URL_KEY) + DataUtils.getString(AppConstants.lifeTokenKey));
            Log.e("esgsegwg", getString(URL_KEY));
        }
        // Asks the page to run its customerService() function; the value the script returns is
        // ignored.
        String ss = String.format("customerService()");
        browserView.evaluateJavascript(ss, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });

    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {

        // Sharing needs data from the page's share() call and a photo in it; otherwise only a
        // toast appears.
        if (share != null) {
            if (share.getPhoto()==null){
                toast("无图片分享");
                return;
            }
            // The shared link is the page URL plus "&life=android", without the token added in
            // initData(), and its title, thumbnail and description come from the page's share
            // data.
            UMWeb web = new UMWeb(getString(URL_KEY) + "&life=android");//连接地址
            web.setTitle(share.getName());//标题
            web.setThumb(new UMImage(this, share.getPhoto()));
            web.setDescription(share.getComment());//描述
            new ShareDialog.Builder(this)
                    .setWeb(web)
                    .setListener(new d.n.h.h_2.b_2() {
                        @Override
                        public void a(d.n.h.c_2 share_media) {
                            toast("分享成功");
                        }

                        @Override
                        public void d(d.n.h.c_2 share_media, Throwable throwable) {
                            // A failed share shows the throwable's message as a toast.
                            toast(throwable.getMessage());
                        }

                        @Override
                        public void g(d.n.h.c_2 share_media) {

                        }
                    }).show();
        }else {
            toast("网络超时请稍后再试");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, and only when no earlier page remains does the
        // activity handle the key and close.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void postRetry() {
        // Queues retryLoad() through post() instead of calling it inside the WebView callback.
        post(this::retryLoad);
    }

    public class PageClient extends BrowserView.WebClient {

        private PageClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished load, whether first load, retry or pull-to-refresh, hides the bar,
            // ends the refresh and clears the loading state.
            progressBar.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every load start, including reloads; onProgressChanged then fills it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // WebView calls this form of onReceivedError for main-page load failures, and any such
            // failure replaces the page with the retry screen.
            postRetry();
        }
    }

    public class ProgressChromeClient extends BrowserView.ChromeClient {

        private ProgressChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title leaves the current screen title unchanged.
            if (title == null) {
                return;
            }

            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    public class JsBridge {
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         *   跳转 login
         */
        @JavascriptInterface
        public void backLogin(String index){
            // Closes this page and opens HomeActivity with "1".
            finish();
            HomeActivity.start(getContext(),"1");
        }

        /**
         *    跳转评列表
         */
        @JavascriptInterface
        public void moreComments(String s){
            // The page passes comment data as JSON, which Gson maps to a CommentsBean and hands to
            // AllEvaluationActivity.
            CommentsBean c = new Gson().fromJson(s, CommentsBean.class);
            AllEvaluationActivity.launch(BrowserShopActivity.this ,c);
        }

        @JavascriptInterface
        public void share(String s){
            // Each call replaces the share data that onRightClick() reads.
            share = new Gson().fromJson(s, Share.class);
        }

        @JavascriptInterface
        public void toShopCar() {
            String type = "";
            // Maps the category code from start() to a cart type: "3" becomes "1", "2" stays "2",
            // "1" becomes "3", "5" becomes "4" and "4" becomes "5", while any other code leaves
            // type empty. For example, a page opened with "3" opens the cart with type "1" and the
            // same store id.
            if (getString("AppLaundryActivity").equals("3")) {
                type = "1";
            } else if (getString("AppLaundryActivity").equals("2")) {
                type = "2";
            } else if (getString("AppLaundryActivity").equals("1")) {
                type = "3";
            } else if (getString("AppLaundryActivity").equals("5")) {
                type = "4";
            } else if (getString("AppLaundryActivity").equals("4")) {
                type = "5";
            }
            AppLaundryActivity.startShopCar(BrowserShopActivity.this, type, getString(AppUrls.BundleKeys.storeIdKey), null);
        }

        /**
         * 添加购物车
         */
        @JavascriptInterface
        public void addShoppingCar(String json) {
            Gson gson = new Gson();
            // Gson fills AddShopBean from the page's JSON, and its fields go to addShopCar() in
            // the order type, quantity, price, store id, detail id, goods id and parent type id.
            AddShopBean addShopBean = gson.fromJson(json, AddShopBean.class);
            addShopCar(addShopBean.getType(), addShopBean.getQuantity(), addShopBean.getPrice(), addShopBean.getStoreId(), addShopBean.getGoodsInfoDetilsId(), addShopBean.getGoodsInfoId(),addShopBean.getGoodsTypeParentId());
        }

        /**
         * 返回商城主页
         */
        @JavascriptInterface
        public void popStore() {
            finish();
        }

        /**
         * 客服
         */
        @JavascriptInterface
        public void customerService() {
            // Bridge calls arrive off the UI thread, so the confirm dialog is built and shown
            // through runOnUiThread.
            runOnUiThread(() -> {
                new MessageDialog.ConfirmDialogBuilder(BrowserShopActivity.this)
                        .setTitle("提示")
                        .setMessage("确认要拨打电话吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(d.n.b.f_2 dialog) {
                                // Only confirming dials the default phone; cancelling simply
                                // closes the dialog.
                                PhoneUtils.dialDefaultPhone(getContext());
                            }

                            @Override
                            public void onCancel(d.n.b.f_2 dialog) {
                            }
                        }).show();
            });
        }


    }

}
