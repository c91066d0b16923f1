/*
 * Shows the user's member cards from CardListApi in a RecyclerView, with a StatusLayout used
 * through StatusHelper for the loading and error states. Cards are requested in initData and again
 * in every onResume. F0 routes per-card button clicks by view id: benefits fetch a URL from
 * KaQuanYiApi and open it in BrowserPhotoActivity, recharge opens StoredValueActivity, use opens
 * the laundry flow, and the payment-code icon opens PaymentCodeActivity. A failed card load shows
 * a network-error layout whose retry shows loading and requests again. The title's right button
 * opens the bill history.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CardListApi;
import com.talrarex.xbsh.lxsh.http.api.KaQuanYiApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.status.StatusHost;
import app.base.BaseActivity;
import app.constants.AppUrls;
import app.ui.adapter.CardListAdapter;
import app.home.HomeFragment;

import okhttp3.Call;

/**
 * 会员
 */
public class VipCardActivity extends BaseActivity implements c_2.k_2, c_2.i_2, StatusHost {

    public RecyclerView recyclerView;
    public CardListAdapter adapter;
    /**
     * 网络加载布局
     */
    private StatusLayout statusLayout;

    /**
     * Passes the card id under AppUrls.Keys.CARD_ID; a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start the screen.
     */
    public static void openPaymentCode(Context context, String cardId) {
        Intent intent = new Intent(context, PaymentCodeActivity.class);
        intent.putExtra(AppUrls.Keys.CARD_ID, cardId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openStoredValue(Context context, String cardId) {
        Intent intent = new Intent(context, StoredValueActivity.class);
        intent.putExtra(AppUrls.Keys.CARD_ID, cardId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Retry handler for the error layout: puts the loading state back before requesting again, so
     * the error view does not stay up during the reload.
     */
    private void onStatusRetry(StatusLayout layout) {
        this.showLoading();
        this.loadCards();
    }

    private void retryLoad() {
        // Shows the network-error layout with onStatusRetry as its retry action.
        this.showNetError(this::onStatusRetry);
    }

    private void loadCards() {
        // Card request carrying the stored token. F receives the parsed list; B0 receives the
        // failure.
        b_2.j(this).a(new CardListApi().fillToken()).s(new a_2<HttpDataArray<CardListApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<CardListApi.Bean> data) {
                // An empty list shows the empty hint in the status layer instead of the content.
                // The adapter still receives the empty list.
                if (data.getObj().size() > 0) {
                    showContent();
                } else {
                    showToastRes(R.string.vip_card_page_null_data);
                }
                adapter.v1(data.getObj());
            }

            @Override
            public void S0(Call call) {

            }

            @Override
            public void B0(Exception e) {
                // Any failure of the card request ends in the retryable network-error layout.
                onLoadFailed();
            }

            @Override
            public void d0(Call call) {

            }
        });
    }

    private void loadBenefit(String cardType) {
        b_2.j(this).a(new KaQuanYiApi().fillToken().setType(cardType)).s(new a_2<HttpData<KaQuanYiApi.Bean>>(this) {

            @Override
            public void F(HttpData<KaQuanYiApi.Bean> data) {
                // An empty URL means the card has no benefit page, so only a toast is shown;
                // otherwise the URL opens under the title "本卡权益".
                if (data.getObj().getUrl().equals(""))
                    toast("无本卡权益");
                else
                    BrowserPhotoActivity.start(VipCardActivity.this, data.getObj().getUrl(), "本卡权益");

            }

            @Override
            public void S0(Call call) {

            }

            @Override
            public void B0(Exception e) {

            }

            @Override
            public void d0(Call call) {

            }
        });
    }

    public void showErrorWithIcon(Drawable icon, CharSequence title, CharSequence message, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, icon, title, message, listener);
    }

    public void showErrorWithRes(int res, int res2, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, res, res2, listener);
    }

    /**
     * Dispatches by the clicked view's id, using position to pick the card from the adapter data.
     * Two ids each map to recharge and to use, so both trigger the same action.
     */
    @Override
    public void F0(c_2 adapter, View view, int position) {
        Activity activity;
        String carType;
        switch (view.getId()) {
            case R.id.lin_bkqy:
                loadBenefit(((CardListApi.Bean) this.adapter.getData().get(position)).getCardType());
                break;
            case R.id.tv_qcz:
            case R.id.tv_qcz_2:
                openStoredValue(VipCardActivity.this, ((CardListApi.Bean) this.adapter.getData().get(position)).getCardId());
                break;
            case R.id.tv_qsy:
            case R.id.tv_qsy_2:
                String str;
                // Card type "1" opens the laundry flow with "5"; any other type, e.g. "2", uses
                // "3".
                if (((CardListApi.Bean) this.adapter.getData().get(position)).getCardType().equals("1")) {
                    activity = getActivity();
                    carType = "5";
                } else {
                    activity = getActivity();
                    carType = "3";
                }
                str = carType;
                HomeFragment.startLaundryActivity(activity, str, null, "", null);
                break;
            case R.id.iv_payment_code:
                openPaymentCode(VipCardActivity.this, ((CardListApi.Bean) this.adapter.getData().get(position)).getCardId());
                break;
            default:
                break;
        }
    }

    public void showEmptyView(StatusLayout.OnRetryListener listener) {
        // This and the other network-error helpers all delegate to StatusHelper.showNetworkError
        // with the given retry listener.
        StatusHelper.showNetworkError(this, listener);
    }

    public void showErrorText(int resId) {
        StatusHelper.showToast(this, resId);
    }

    public void showToastRes(int resid) {
        StatusHelper.showToast(this, resid);
    }

    public void showNetError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card;
    }

    @Override
    public void initData() {
        // Loading is shown before the adapter exists, and loadCards later replaces it with content
        // or the empty hint.
        this.showLoading();
        adapter = new CardListAdapter(R.layout.item_vip_card);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter(adapter);
        // Registers this activity on the adapter through z1 and x1, matching the c_2 listener
        // interfaces it implements.
        adapter.z1(this);
        adapter.x1(this);
        loadCards();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_vip_card);
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // StatusHost hook returning the layout bound in initView; it stays null until initView
        // runs.
        return statusLayout;
    }

    @Override
    public void onRightClick(View view) {
        openActivity(VipCardBillActivity.class);
    }

    public void showErrorFull(int ic, int tv1, int tv2, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, ic, tv1, tv2, listener);
    }

    public void showContent() {
        StatusHelper.hideLoading(this);
    }

    public void showEmptyDefault(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public void o0(c_2 adapter, View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the cards whenever the activity returns to the foreground, for example after
        // the recharge or payment-code screens close.
        loadCards();
    }

    @Override
    public void showLoading() {
        StatusHelper.showLoading(this);
    }

    public void hideStatus() {
        StatusHelper.hideLoading(this);
    }

    public void showEmptyWithIcon(Drawable drawable, CharSequence stringRes, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawable, stringRes, listener);
    }

    public void onLoadFailed() {
        // Defers the error layout through post so it is shown in a later pass of the main thread,
        // not inside the failure callback.
        this.post(this::retryLoad);
    }
}
