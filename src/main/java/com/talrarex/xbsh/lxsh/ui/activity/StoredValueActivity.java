/*
 * Runs the stored-value top-up screen. It loads recharge tiers for the card into a three-column
 * grid and keeps at most one tier selected through each bean's MTure flag. The selected tier's
 * price goes on the pay text and its photo goes in the header. Tapping the pay text verifies the
 * tier with CardVerificationApi, may ask the user to accept a lower discount, and then opens
 * PayPopup. The chosen pay way goes to CardreChargeApi, whose response is handed to the WeChat,
 * Alipay or UnionPay SDK. A "success" result reaching the handler or onActivityResult closes this
 * screen and opens TopUpStateActivity with "1".
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alipay.sdk.app.PayTask;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CardVerificationApi;
import com.talrarex.xbsh.lxsh.http.api.CardreChargeApi;
import com.talrarex.xbsh.lxsh.http.api.ReserveCenterApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;
import com.talrarex.xbsh.lxsh.ui.popup.PayPopup;
import com.talrarex.xbsh.lxsh.widget.stored.LFRecyclerGridView;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.EmptyRecord;
import com.talrarex.xbsh.lxsh.pay.AuthResult;
import com.talrarex.xbsh.lxsh.pay.PayResult;
import app.ui.adapter.StoredValueAdapter;
import app.ui.dialog.MessageDialog;
import app.home.StoredValueChildFragment;
import app.util.DataUtils;
import app.util.ImageLoader;
import app.util.NumberUtils;

import d.n.d.b_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *    desc   : 储值中心
 */
public final class StoredValueActivity extends BaseActivity  {
    public StoredValueAdapter adapter;
    public TextView moneyText;
    public ImageView topImage;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public PayPopup payPopup;
    private LFRecyclerGridView gridView;
    /**
     * Tier list shared by the grid, the selection helpers and both request builders. Selection
     * lives on the beans themselves, so the adapter is given this same list again after every
     * change.
     */
    public List<ReserveCenterApi.Bean> reserveList = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    /**
     * Its length sets the page count and the offscreen limit, so it must stay in step with the
     * fragments built in initData.
     */
    private String[] titles = {"储值折扣", "使用说明"};

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // finish runs before the result screen opens, so going back from that
                        // screen does not return here.
                        finish();
                        startTopUpState(StoredValueActivity.this, "1");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权结果暂不做处理
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        // EventBus rejects a second registration of the same subscriber, so the isRegistered check
        // guards it. onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.stored_value_activity;
    }

    /**
     * Values for Message.what. startAlipay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void initView() {
        gridView = findViewById(R.id.gv);
        moneyText = findViewById(R.id.tv_lz_money);
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
        topImage = findViewById(R.id.iv_top_img);
    }

    @Override
    public void initData() {
        DataUtils.putString(AppConstants.weixinPayKey, "1");
        loadReserveCenter(getString(AppUrls.CardKeys.TYPE));
        setOnClickListener(moneyText);
        adapter = new StoredValueAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        gridView.setLayoutManager(layoutManager);// 设置布局管理器
        gridView.setAdapter(adapter);// 设置适配器
        // Item clicks pass the tapped position, which onCardItemClick uses as an index into
        // reserveList. The adapter must therefore show that list in the same order.
        adapter.z1(((adapter1, view, position) -> onCardItemClick(adapter1, view, position)));
        fragments = new ArrayList<>();
        fragments.add(StoredValueChildFragment.newInstance("1"));
        fragments.add(StoredValueChildFragment.newInstance("2"));
        viewPager.setAdapter(new StoredValuePagerAdapter(getSupportFragmentManager()));// 给ViewPager设置适配器
        tabLayout.setViewPager(viewPager);// 将TabLayout和ViewPager关联起来。
        // With a limit of 2, both tab pages are kept alive instead of being recreated when swiped
        // away.
        viewPager.setOffscreenPageLimit(titles.length);    // 设置缓存
    }

    /**
     * Moves the selection to the tapped tier by clearing every MTure flag, setting the tapped one,
     * swapping the header photo and refreshing the grid. Tapping the already-selected tier skips
     * all of that. For example, with tier 0 selected, tapping position 2 leaves only tier 2
     * flagged and shows tier 2's photo. The price text is refreshed in both cases.
     */
    private void onCardItemClick(d.g.a.c.a.c_2 adapter, View view, int position) {
        if (!reserveList.get(position).isMTure()) {
            for (int i = 0; i < reserveList.size(); i++) {
                reserveList.get(i).setMTure(false);
            }
            reserveList.get(position).setMTure(true);
            ImageLoader.loadImage(StoredValueActivity.this, topImage, reserveList.get(position).getRechargePhoto());
            this.adapter.v1(reserveList);
        }
        updatePayButton();
    }

    @Override
    public void d0(Call call) {
        super.d0(call);
    }

    /**
     * Passes the state string under the "TopUpState" extra. A non-Activity context has no task to
     * start into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
     */
    public static void startTopUpState(Context context, String ppId) {
        Intent intent = new Intent(context, TopUpStateActivity.class).putExtra("TopUpState", ppId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any result that carries a "pay_result" string is handled,
        // and anything else is ignored.
        if (data == null || data.getExtras() == null) {
            return;
        }
        if (data.getExtras().getString("pay_result") == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");

        String errorMsg = " 支付失败！ ";
        // The match ignores case. Any value other than success, fail or cancel does nothing.
        if (payResult.equalsIgnoreCase("success")) {
            finish();
            startTopUpState(StoredValueActivity.this, "1");

        } else if (payResult.equalsIgnoreCase("fail")) {
            errorMsg = " 支付失败！ ";
            toast(errorMsg);

        } else if (payResult.equalsIgnoreCase("cancel")) {
            errorMsg = " 你已取消了本次订单的支付！ ";
            toast(errorMsg);
        }
    }

    /**
     * Asks the server whether the selected tier fits the card. In the override that takes the
     * HttpData result, a returned type of "1" opens the pay popup at once. Any other type first
     * shows a confirm dialog warning that the discount will drop. Only confirming opens the popup,
     * and cancelling does nothing.
     */
    private void requestCardVerification() {
        b_2.j(this)
                .a(new CardVerificationApi()
                        .initToken()
                        .setCard_id(getString(AppUrls.CardKeys.TYPE))
                        .setRecharge_pid(getSelectedCardId()))
                .s(new d.n.d.l.a_2<HttpData<CardVerificationApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {}

                    @Override
                    public void F(HttpData<CardVerificationApi.Bean> result) {
                        // A new popup is built for each verification response. Its listener sends
                        // the chosen entry's pay way code to requestCharge and then closes the
                        // popup.
                        payPopup = new PayPopup(StoredValueActivity.this);
                        payPopup.setListener(new PayPopup.PayChooseListener() {
                            @Override
                            public void onPayChosen(int position, List<PayPopupBean> listBean) {
                                requestCharge(listBean.get(position).getWay());
                                payPopup.dismiss();
                            }
                        });
                        if (result.getObj().getType().equals("1")) {
                            payPopup.showPopupWindow();
                        } else {
                            new MessageDialog.ConfirmDialogBuilder(getActivity())
                                    .setTitle("提示")
                                    .setMessage("你当前选择的储值卡档位与你当前的储值卡折扣不一致,储值后会降低您的储值卡折扣,确定储值吗？")
                                    .setConfirm(StoredValueActivity.this.getString(R.string.common_confirm))
                                    .setCancel(StoredValueActivity.this.getString(R.string.common_cancel))
                                    .setListener(new MessageDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onCancel(d.n.b.f_2 res) {}

                                        @Override
                                        public void onConfirm(d.n.b.f_2 res) {
                                            payPopup.showPopupWindow();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void d0(Call call) {}
                });
    }

    /**
     * Creates the charge for the selected tier and pay way, then dispatches on payType. "1" builds
     * a WeChat PayReq from the partner id, prepay id, nonce, timestamp and sign. "2" passes the
     * type field to startAlipay as the order string. "3" starts UnionPay with the returned tn. Any
     * other code does nothing.
     */
    private void requestCharge(String payType) {
        b_2.j(this)
                .a(new CardreChargeApi()
                        .initToken()
                        .setPay_type(payType)
                        .setRecharge_pid(getSelectedCardId())
                        .setCard_id(getString(AppUrls.CardKeys.TYPE)))
                .s(new d.n.d.l.a_2<HttpData<CardreChargeApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<CardreChargeApi.Bean> result) {
                        if (payType.equals("1")) {
                            IWXAPI api = WXAPIFactory.createWXAPI(StoredValueActivity.this, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = result.getObj().getPartnerid();
                            request.prepayId = result.getObj().getPrepayid();
                            request.nonceStr = result.getObj().getNoncestr();
                            request.timeStamp = result.getObj().getTimestamp();
                            // Fixed package value that WeChat Pay app payments expect with a
                            // server-signed order.
                            request.packageValue = "Sign=WXPay";
                            request.sign = result.getObj().getSign();
                            api.sendReq(request);
                        } else if (payType.equals("2")) {
                            startAlipay(result.getObj().getType().toString());
                        } else if (payType.equals("3")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.unionpay.UPPayAssistEx.startPay(StoredValueActivity.this, null, null, result.getObj().getData().getTn(), "00");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Appends the returned tiers to reserveList without clearing it first. It then preselects the
     * first tier so a price and photo show at once, and fills the pay text and the grid. An empty
     * response leaves nothing selected, and getSelectedCardId then returns "wu".
     */
    private void loadReserveCenter(String cardId) {
        b_2.j(this)
                .a(new ReserveCenterApi()
                        .fillToken()
                        .setCardId(cardId))
                .s(new d.n.d.l.a_2<HttpDataArray<ReserveCenterApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {}

                    @Override
                    public void F(HttpDataArray<ReserveCenterApi.Bean> result) {
                        reserveList.addAll(result.getObj());
                        if (!reserveList.isEmpty()) {
                            reserveList.get(0).setMTure(true);
                            ImageLoader.loadImage(StoredValueActivity.this, topImage, reserveList.get(0).getRechargePhoto());
                        }
                        updatePayButton();
                        adapter.v1(reserveList);
                    }

                    @Override
                    public void d0(Call call) {}
                });
    }

    /**
     * Writes "￥", the formatted price and "立即支付" for the flagged tier. A price that does not parse
     * is treated as 0.0 before formatting. With no tier flagged, the text is left unchanged. If
     * several were flagged the last would win, but onCardItemClick keeps only one.
     */
    public void updatePayButton() {
        for (int i = 0; i < reserveList.size(); i++) {
            if (reserveList.get(i).isMTure()) {
                moneyText.setText(new StringBuilder("￥")
                        .append(NumberUtils.formatDecimalDown(NumberUtils.parseDoubleOrDefault(reserveList.get(i).getPrice(), 0.0)))
                        .append("立即支付").toString());
            }
        }
    }

    /**
     * Returns the pid of the first flagged tier, or the sentinel "wu" when none is flagged. Both
     * request builders and onClick depend on this value.
     */
    public String getSelectedCardId() {
        for (int i = 0; i < reserveList.size(); i++) {
            if (reserveList.get(i).isMTure()) {
                return reserveList.get(i).getPid();
            }
        }
        return "wu";
    }

    @Override
    public void onClick(View view) {
        // Only moneyText is given this listener in initData. Without a selected tier it shows a
        // toast and sends no request.
        if (view == moneyText) {
            if (getSelectedCardId().equals("wu")) {
                toast("当前无勾选储值金额");
                return;
            }
            requestCardVerification();
        }
    }

    //支付宝结算
    public void startAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread. Its
        // result map reaches the main thread through handler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(StoredValueActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyRecord emptyRecord) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ViewPager 适配器
     */
    public class StoredValuePagerAdapter extends FragmentPagerAdapter {

        public StoredValuePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // getCount comes from titles.length, so every position up to that count must exist in
            // fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
