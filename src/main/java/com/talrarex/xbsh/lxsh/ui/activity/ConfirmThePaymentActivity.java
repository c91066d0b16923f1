/*
 * Shows the bill for one order, lets the user pick a payment channel or a member card, and then
 * starts the payment. initData reads the order number and sends two requests: loadPaymentInfo
 * fills billDetails and priceInfo, and loadGoodsCards fills goodsCards. Tapping any payment row
 * opens a FeiWuPayPopup, and its callbacks set either payType or cardId, rewrite the bill rows and
 * total, and refresh the pay button. The pay button calls requestCardPay or requestOrderPay, and
 * the Alipay result comes back through payHandler and the UnionPay result through
 * onActivityResult. The screen is registered on EventBus from getLayoutId to onDestroy, so an
 * EmptyRecord event closes it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppConstants.SubmitOrdersConstants;
import app.model.EmptyRecord;
import com.talrarex.xbsh.lxsh.http.api.CardPayApi;
import com.talrarex.xbsh.lxsh.http.api.GoodSubmitOrderApi;
import com.talrarex.xbsh.lxsh.http.api.GoodsCardListApi;
import com.talrarex.xbsh.lxsh.http.api.OrderpayApi;
import com.talrarex.xbsh.lxsh.http.api.PaymentInformationApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;
import com.talrarex.xbsh.lxsh.pay.AuthResult;
import com.talrarex.xbsh.lxsh.pay.PayResult;
import app.ui.adapter.BillSimpleAdapter;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.popup.FeiWuPayPopup;
import app.util.DataUtils;
import app.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 确认支付
 */
public class ConfirmThePaymentActivity extends BaseActivity {

    /**
     * Opens OrderDetailsGoPaymentActivity, not this screen, with the pay status, order number,
     * store type and a fixed type marker. A context that is not an Activity has no task to join,
     * so FLAG_ACTIVITY_NEW_TASK is added in that case. onBackPressed calls this with status "1".
     */
    public static void startOrderDetailsPayment(Context context, String payStatus, String orderNumber, String storeType) {
        Intent intent = new Intent(context, OrderDetailsGoPaymentActivity.class);
        intent.putExtra("OrderDetailsState", payStatus);
        intent.putExtra(SubmitOrdersConstants.orderNumberKey, orderNumber);
        intent.putExtra("store_type", storeType);
        intent.putExtra(SubmitOrdersConstants.orderNumberValue, SubmitOrdersConstants.typeTwo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The orderNumber argument is stored under integralKey; requestCardPay passes the integral
     * from the card-pay response here, not an order number.
     */
    public static void startPaySuccess(Context context, String orderNumber, String storeType) {
        Intent intent=new Intent(context,PaySuccessActivity.class);
        intent.putExtra(SubmitOrdersConstants.integralKey,orderNumber);
        intent.putExtra("ShopCarListFragment_Type", storeType);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public RecyclerView informationRecycler;
    public RelativeLayout payWayLayout;
    public TextView totalMoneyView;
    public BillSimpleAdapter paymentDetailAdapter;
    /**
     * Bill rows in display order, shared with paymentDetailAdapter. loadPaymentInfo appends the
     * server rows, and choosing a discount card appends a "会员卡优惠" row.
     */
    public List<BillDetailsBean> billDetails = new ArrayList<>();
    public String orderId;//订单ID

    /**
     * MSG_PAY_RESULT is what the Alipay worker thread in startAliPay posts to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_AUTH_RESULT = 2;
    public LinearLayout payWayChangeLayout;
    public RelativeLayout cardLayout;
    public RelativeLayout payLayout;
    public RelativeLayout balancePayLayout;
    public ImageView payIcon;
    public TextView payNameView;
    public TextView payButton;
    /**
     * Stays null until the payment-info response arrives; onClick will not open the popup while it
     * is null, and getPrice() is the payable total as a string.
     */
    public GoodSubmitOrderApi.Bean.PriceListBean priceInfo;
    public boolean paidFlag = false;
    /**
     * cardId and payType use the empty string for "not chosen". refreshPayButton enables paying
     * when either is non-empty, and onClick tries the card first when both are set.
     */
    public String cardId = "";
    public String payType = "";
    /**
     * Filled only by loadGoodsCards; popup positions index into this list, so its order must match
     * what the popup shows.
     */
    public List<GoodsCardListApi.Bean> goodsCards = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    // msg.obj is the Map returned by PayTask.payV2 in startAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // finish() runs before StoredValueActivity.startTopUpState, but the start
                        // still works because finish only schedules the close.
                        finish();
                        StoredValueActivity.startTopUpState(ConfirmThePaymentActivity.this,"4");
                    }
                    break;
                }
                case MSG_AUTH_RESULT: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // resultStatus 为9000并且result_code 为200则代表授权成功
                        if (TextUtils.equals(authResult.getResultCode(), "200")) {

                        }
                    }
                    break;
                }
            }
        }

        ;
    };

    //支付宝
    public void startAliPay(String orderInfo) {
        //创建获取信息的线程
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmThePaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        //启动线程
        payThread.start();
    }

    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_confirm_the_payment;
    }

    @Override
    public void initData() {
        DataUtils.putString(AppConstants.weixinPayKey, "2");
        // The button starts disabled; refreshPayButton also applies the grey drawable, because
        // cardId and payType are both still empty here.
        payButton.setEnabled(false);
        refreshPayButton();
        // orderId must be set before loadPaymentInfo, which sends it as the order number.
        orderId = getString(SubmitOrdersConstants.orderNumberKey);
        // The response handling in loadPaymentInfo writes to paymentDetailAdapter, which is
        // created just below.
        loadPaymentInfo();
        paymentDetailAdapter = new BillSimpleAdapter(R.layout.item_information_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        informationRecycler.setLayoutManager(linearLayoutManager);
        informationRecycler.setAdapter(paymentDetailAdapter);
        // Replaces the manager set two lines above with one whose canScrollVertically returns
        // false, so the list does not scroll by itself.
        informationRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The four row ids all open the payment popup in onClick; tv_pay starts the payment.
        setOnClickListener(
                R.id.rel_pay_way,
                R.id.tv_pay,
                R.id.rel_card,
                R.id.rel_zhzf,
                R.id.rel_pay);
        // The card list loads independently of the payment info, so the popup can open with
        // goodsCards still empty.
        loadGoodsCards();
    }

    @Override
    public void initView() {
        // initData uses payButton, informationRecycler and totalMoneyView, so these lookups must
        // run before it.
        informationRecycler = findViewById(R.id.recycler_confirm_information);
        payWayLayout = findViewById(R.id.rel_pay_way);
        totalMoneyView = findViewById(R.id.tv_hz_money);
        cardNameView = findViewById(R.id.tv_card_nme);
        payWayChangeLayout = findViewById(R.id.lin_pay_way_change);
        cardLayout = findViewById(R.id.rel_card);
        payLayout = findViewById(R.id.rel_pay);
        balancePayLayout = findViewById(R.id.rel_zhzf);
        payIcon = findViewById(R.id.iv_pay);
        payNameView = findViewById(R.id.tv_pay_nme);
        payButton = findViewById(R.id.tv_pay);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (data.getExtras().getString("pay_result") == null) return;
        String msg = "";
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            finish();
            StoredValueActivity.startTopUpState(ConfirmThePaymentActivity.this,"4");
            msg = " 支付成功！ ";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = " 支付失败！ ";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = " 你已取消了本次订单的支付！ ";
        } else {
            return;
        }
        toast(msg);
    }

    @Override
    public void onBackPressed() {
        new MessageDialog.ConfirmDialogBuilder(getActivity())
                .setTitle("确认离开订单支付")
                .setMessage("超过支付时效时订单将被取消,请尽快完成支付。")
                .setCancel(getString(R.string.common_cancel_pay))
                .setConfirm(getString(R.string.common_confirm_pay))
                .setListener(new MessageDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(f_2 dialog) {
                    }

                    @Override
                    public void onCancel(f_2 dialog) {
                        startOrderDetailsPayment(getActivity(), "1", orderId, getString("store_type"));
                        finish();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        // A chosen card takes precedence over a payment channel. If neither is set, the tap does
        // nothing, which matches the disabled button.
        switch (v.getId()) {
            case R.id.tv_pay:
                if (cardId.length() > 0) {
                    requestCardPay();
                } else if (payType.length() > 0) {
                    requestOrderPay();
                }
                break;
            case R.id.rel_pay_way:
            case R.id.rel_card:
            case R.id.rel_pay:
            case R.id.rel_zhzf:
                // priceInfo is set only when loadPaymentInfo succeeds, so a tap before that
                // does nothing. goodsCards may still be empty if the card list has not
                // loaded.
                if (priceInfo == null) {
                    break;
                }
                // The popup receives the card list and the payable price string; its three
                // callbacks below are the only places that change cardId and payType.
                FeiWuPayPopup feiWuPayPopup = new FeiWuPayPopup(this, goodsCards, priceInfo.getPrice());
                feiWuPayPopup.setListener(new FeiWuPayPopup.PayListener() {
                    @Override
                    public void onPaySelected(int position, List<PayPopupBean> payPopupBeans) {
                        // The same index i is used for the adapter's data and for billDetails, so
                        // the row positions in the two lists must match.
                        for (int i = 0; i < paymentDetailAdapter.getData().size(); i++) {
                            if (paymentDetailAdapter.getData().get(i).getLeftString().equals("会员卡优惠")) {
                                BillDetailsBean billDetailsBean = paymentDetailAdapter.getData().get(i);
                                billDetailsBean.setRightString("￥0.00");
                                paymentDetailAdapter.d1(i, billDetailsBean);
                                billDetails.remove(i);
                            }
                        }
                        paymentDetailAdapter.v1(billDetails);
                        totalMoneyView.setText(new StringBuilder("￥")
                                .append(priceInfo.getPrice())
                                .toString());
                        cardId = "";
                        // The way value becomes payType, and requestOrderPay branches on "1", "2"
                        // and "3".
                        payType = payPopupBeans.get(position).getWay();
                        payWayLayout.setVisibility(View.GONE);
                        payWayChangeLayout.setVisibility(View.VISIBLE);
                        cardLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.VISIBLE);
                        balancePayLayout.setVisibility(View.GONE);
                        payNameView.setText(payPopupBeans.get(position).getWayName());
                        payIcon.setBackgroundResource(payPopupBeans.get(position).getImage());
                        refreshPayButton();
                        feiWuPayPopup.dismiss();

                    }

                    @Override
                    public void onDiscountCardSelected(int position) {
                        payWayLayout.setVisibility(View.GONE);
                        payWayChangeLayout.setVisibility(View.VISIBLE);
                        cardLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                        balancePayLayout.setVisibility(View.GONE);
                        cardId = goodsCards.get(position).getPid();
                        BillDetailsBean bean;
                        for (int i = 0; i < paymentDetailAdapter.getData().size(); i++) {

                            if (paymentDetailAdapter.getData().get(i).getLeftString().equals("会员卡优惠")) {
                                bean = paymentDetailAdapter.getData().get(i);
                                // An unparsable price or discount becomes 0, which makes the
                                // discount amount the full price for the existing row.
                                double zheKou = NumberUtils.parseDoubleOrDefault(priceInfo.getPrice(), 0);
                                zheKou = zheKou * NumberUtils.parseDoubleOrDefault(goodsCards.get(position).getDiscount(), 0);
                                bean.setRightString(new StringBuilder("￥")
                                        .append(NumberUtils.formatTwoDecimals(NumberUtils
                                                .parseDoubleOrDefault(priceInfo.getPrice(), 0) - zheKou))
                                        .toString());
                                paymentDetailAdapter.d1(i, bean);
                                billDetails.remove(i);
                            }
                        }
                        // The discount is computed again here for the total and the new bill row,
                        // using subtractPrecise for the saved amount.
                        double zheKou = NumberUtils.parseDoubleOrDefault(priceInfo.getPrice(), 0);
                        zheKou = zheKou * NumberUtils.parseDoubleOrDefault(goodsCards.get(position).getDiscount(), 0);
                        double zheKou2 = NumberUtils.subtractPrecise(NumberUtils.parseDoubleOrDefault(priceInfo.getPrice(), 0), zheKou);
                        // Exact string comparison: only a price of "0.01" keeps the total
                        // unchanged and the card row at ￥0.00.
                        if(priceInfo.getPrice().equals("0.01")){
                            totalMoneyView.setText(new StringBuilder("￥")
                                    .append("0.01")
                                    .toString());
                        }else{
                            // When the "gongzhuang" extra equals "24", the total shows the
                            // undiscounted price; otherwise it shows the price minus zheKou2.
                            totalMoneyView.setText(getString("gongzhuang").equals("24")?new StringBuilder("￥")
                                    .append(NumberUtils.formatTwoDecimals(NumberUtils.parseDoubleOrDefault(priceInfo.getPrice() + "", 0)))
                                    .toString():new StringBuilder("￥")
                                    .append(NumberUtils.formatTwoDecimals(NumberUtils.parseDoubleOrDefault(priceInfo.getPrice() + "", 0) - zheKou2))
                                    .toString());
                        }
                        //选择卡片之后，将会员卡优惠加入账单列表
                        Log.e("egfsweg", billDetails.get(billDetails.size()-1).getLeftString());
                        // loadPaymentInfo appends "运费券" last when it is present, so the card row
                        // is added and then swapped in front of it. Example: [商品费用, 运费券] becomes
                        // [商品费用, 运费券, 会员卡优惠] and then [商品费用, 会员卡优惠, 运费券]. This step reads the last
                        // row, so billDetails must not be empty.
                        if (billDetails.get(billDetails.size() - 1).getLeftString().equals("运费券")) {
                            Log.e("egfsweg", billDetails.get(billDetails.size() - 1).getLeftString());
                            billDetails.add(priceInfo.getPrice().equals("0.01") ? new BillDetailsBean("会员卡优惠", "￥0.00"):new BillDetailsBean("会员卡优惠", new StringBuilder("-￥").append(NumberUtils.formatTwoDecimals(zheKou2)).toString()));
                            Collections.swap(billDetails, billDetails.size() - 2, billDetails.size() - 1);
                        } else {
                            billDetails.add(priceInfo.getPrice().equals("0.01") ? new BillDetailsBean("会员卡优惠", "￥0.00"):new BillDetailsBean("会员卡优惠", new StringBuilder("-￥").append(NumberUtils.formatTwoDecimals(zheKou2)).toString()));
                        }
                        cardNameView.setText(goodsCards.get(position).getCardName());

                        paymentDetailAdapter.v1(billDetails);
                        refreshPayButton();
                        feiWuPayPopup.dismiss();
                    }

                    @Override
                    public void onNoDiscountCardSelected(int position) {
                        payWayLayout.setVisibility(View.GONE);
                        payWayChangeLayout.setVisibility(View.VISIBLE);
                        cardLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                        balancePayLayout.setVisibility(View.GONE);
                        cardId = goodsCards.get(position).getPid();
                        for (int i = 0; i < paymentDetailAdapter.getData().size(); i++) {

                            if (paymentDetailAdapter.getData().get(i).getLeftString().equals("会员卡优惠")) {
                                BillDetailsBean billDetailsBean = paymentDetailAdapter.getData().get(i);
                                billDetailsBean.setRightString("￥0.00");
                                paymentDetailAdapter.d1(i, billDetailsBean);
                            }
                        }
                        cardNameView.setText(goodsCards.get(position).getCardName());
                        totalMoneyView.setText(new StringBuilder("￥")
                                .append(priceInfo.getPrice())
                                .toString());
                        refreshPayButton();
                        feiWuPayPopup.dismiss();
                    }
                });
                feiWuPayPopup.showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    public TextView cardNameView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(EmptyRecord event) {
        finish();
    }

    /**
     * Requests the price breakdown for orderId and the "store_type" extra. The response sets
     * priceInfo and appends a row for each non-null, non-empty amount, always in this order:
     * goods, delivery, full-minus, coupon, activity card, freight coupon. Deductions get a "-￥"
     * prefix, the total shows getPrice(), and the filled list is handed to the adapter.
     */
    private void loadPaymentInfo() {
        k_2 request = (k_2) b_2.j(this).a(new PaymentInformationApi()
                .loadToken()
                .setOrder_number2(orderId)
                .setStore_type(getString("store_type")));
        request.s(new a_2<HttpData<PaymentInformationApi.Bean>>(this) {
            @Override
            public void F(HttpData<PaymentInformationApi.Bean> data) {
                priceInfo = data.getObj().getPriceList();
                // Example: money "" or null adds no "商品费用" row; money "25.00" adds "￥25.00".
                if (data.getObj().getPriceList().getMoney() != null && !data.getObj().getPriceList().getMoney().equals("")) {
                    billDetails.add(new BillDetailsBean("商品费用",
                            new StringBuilder("￥").append(data.getObj().getPriceList().getMoney()).toString()));
                }
                if (data.getObj().getPriceList().getPei_money() != null && !data.getObj().getPriceList().getPei_money().equals("")) {
                    billDetails.add(new BillDetailsBean("配送费",
                            new StringBuilder("￥").append(data.getObj().getPriceList().getPei_money()).toString()));
                }
                if (data.getObj().getPriceList().getFull_minus_deduction() != null && !data.getObj().getPriceList().getFull_minus_deduction().equals("")) {
                    billDetails.add(new BillDetailsBean("满减优惠",
                            new StringBuilder("-￥").append(data.getObj().getPriceList().getFull_minus_deduction()).toString()));
                }
                if (data.getObj().getPriceList().getCoupon_deduction() != null && !data.getObj().getPriceList().getCoupon_deduction().equals("")) {
                    billDetails.add(new BillDetailsBean("优惠券",
                            new StringBuilder("-￥").append(data.getObj().getPriceList().getCoupon_deduction()).toString()));
                }
                if (data.getObj().getPriceList().getActivity_card_deduction() != null && !data.getObj().getPriceList().getActivity_card_deduction().equals("")) {
                    billDetails.add(new BillDetailsBean("活动卡优惠",
                            new StringBuilder("-￥").append(data.getObj().getPriceList().getActivity_card_deduction()).toString()));
                }
                if (data.getObj().getPriceList().getFreight_deduction() != null && !data.getObj().getPriceList().getFreight_deduction().equals("")) {
                    billDetails.add(new BillDetailsBean("运费券",
                            new StringBuilder("-￥").append(data.getObj().getPriceList().getFreight_deduction()).toString()));
                }

                totalMoneyView.setText(new StringBuilder("￥")
                        .append(data.getObj().getPriceList().getPrice()).toString());
                paymentDetailAdapter.v1(billDetails);
            }
        });
    }

    /**
     * Appends the store's cards to goodsCards; initData is the only caller, so the list is filled
     * once per screen.
     */
    private void loadGoodsCards() {
        k_2 request = (k_2) b_2.j(this).a(new GoodsCardListApi()
                .fillToken()
                .setStoreType(getString("store_type")));
        request.s(new a_2<HttpDataArray<GoodsCardListApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<GoodsCardListApi.Bean> data) {
                goodsCards.addAll(data.getObj());
            }
        });
    }

    /**
     * Pays the order with the chosen card's pid. The response closes this screen and opens the
     * success screen with the returned integral; the + "" turns a null integral into the string
     * "null".
     */
    private void requestCardPay() {
        k_2 request = (k_2) b_2.j(this).a(new CardPayApi()
                .fillToken()
                .setStoreType(getString("store_type"))
                .setOriginToApp()
                .setPid(cardId)
                .setOrderNumber(orderId));
        request.s(new a_2<HttpData<CardPayApi.Bean>>(this) {
            @Override
            public void F(HttpData<CardPayApi.Bean> data) {
                finish();
                startPaySuccess(ConfirmThePaymentActivity.this, data.getObj().getIntegral()+"",getString("store_type"));
            }
        });
    }

    /**
     * Asks the server to prepare a payment for orderId with payType, then starts the matching SDK:
     * "1" builds a WeChat PayReq from the response, "2" passes getType() as the Alipay order
     * string to startAliPay, and "3" starts UnionPay with the returned tn. Any other payType does
     * nothing after the response.
     */
    private void requestOrderPay() {
        k_2 request = (k_2) b_2.j(this).a(new OrderpayApi()
                .loadToken()
                .setStore_type(getString("store_type"))
                .setPayType(payType)
                .setOrder_number(orderId));
        request.s(new a_2<HttpData<OrderpayApi.Bean>>(this) {
            @Override
            public void F(HttpData<OrderpayApi.Bean> data) {
                if (payType.equals("1")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(ConfirmThePaymentActivity.this, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq payReq = new PayReq();
                    payReq.appId = "YOUR_WECHAT_APP_ID";
                    payReq.partnerId = data.getObj().getPartnerid();
                    payReq.prepayId = data.getObj().getPrepayid();
                    payReq.nonceStr = data.getObj().getNoncestr();
                    payReq.timeStamp = data.getObj().getTimestamp();
                    // The WeChat SDK expects the fixed package value "Sign=WXPay" for app
                    // payments; the other fields come from the server response.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.sign = data.getObj().getSign();
                    //发起请求
                    api.sendReq(payReq);
                } else if (payType.equals("2")) {
                    startAliPay(data.getObj().getType().toString());
                } else if (payType.equals("3")) {
                    // runOnUiThread starts UnionPay on the main thread whatever thread this
                    // response code runs on; its result returns through onActivityResult.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UPPayAssistEx.startPay(ConfirmThePaymentActivity.this, null, null, data.getObj().getData().getTn(), "00");
                        }
                    });
                }
            }
        });
    }

    /**
     * Example: cardId "" and payType "" disable the button with the btn_fillout background;
     * payType "2" or any non-empty cardId enables it with the login_red_15dp background.
     */
    public void refreshPayButton() {
        if (cardId.length() <= 0 && payType.length() <= 0) {
            payButton.setEnabled(false);
            payButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
        } else {
            payButton.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
            payButton.setEnabled(true);
        }
    }
}
