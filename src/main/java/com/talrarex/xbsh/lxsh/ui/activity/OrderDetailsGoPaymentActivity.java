/*
 * Shows one order's details and lets the user act on it. The order is loaded from GoPaymentApi
 * using the values getString returns for "store_type" and the order-number key. The response fills
 * the shop, address, goods, fee and order-number rows and, for one status category, starts a
 * payment countdown. updateStatusView sets the two bottom buttons' labels from the status, and
 * onClick branches on those label texts, so each label set there must match a text tested in
 * onClick exactly. Each order action sends its own request; cancel and delete end the screen with
 * RESULT_OK once their tip dialog's listener runs. The list fields are cleared and refilled on
 * every load, and orderDetails and orderNumber always hold the last successful response.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.api.OrderCancelApi;
import com.talrarex.xbsh.lxsh.http.api.OrderDeleteApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.OrderOkApi;
import com.talrarex.xbsh.lxsh.http.api.OrderUrgeApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.status.StatusHost;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.ErrorCodeMapper;
import app.ui.adapter.BillCopyAdapter;
import app.ui.adapter.BillSimpleAdapter;
import app.ui.adapter.PaymentGoodsAdapter;
import app.ui.callbacks.OrderDetailsPaymentListener;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.home.OrderListFragment;
import app.util.PhoneUtils;
import app.client.core.common.widget.countdown.CountdownTimer;
import app.client.core.common.widget.countdown.CountdownTimerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import app.model.TextHolder;

/**
 * Implements c_2.i_2 so the activity can be handed to codeAdapter.x1 in initData and receive F0
 * for copy taps, CountdownTimer.FinishListener for onCountdownFinish, and StatusHost so the base
 * class can reach statusLayout.
 */
public final class OrderDetailsGoPaymentActivity extends BaseActivity
        implements c_2.i_2, CountdownTimer.FinishListener, StatusHost {

    public RecyclerView informationRecycler;
    public RecyclerView codeRecycler;
    public BillSimpleAdapter informationAdapter;
    public PaymentGoodsAdapter shopAdapter;
    public TextView expandText;
    private StatusLayout statusLayout;
    public ImageView arrowImage;
    public LinearLayout expandLayout, serviceLayout;
    public TextView leftButton;
    public TextView topStateText, bottomAddressText, topAddressText, visitTypeText;
    public TextView rightButton;
    public RelativeLayout checkLayout, groupLayout;
    public TextView applyRefundText;
    public TextView shopNameText;
    public TextView totalMoneyText;
    public TextView checkReceiptsText;
    public RelativeLayout bottomLayout;

    public BillCopyAdapter codeAdapter;
    public RecyclerView shopDetailsRecycler;

    /**
     * Fee rows, rebuilt on each load; a row is added only for a value the response actually
     * carries.
     */
    public List<BillDetailsBean> informationSimpleData = new ArrayList<>();
    /**
     * Copyable rows: index 0 is the order number and index 1 the submit time; F0 reads this list
     * by the tapped position, so it must hold the same items codeAdapter shows.
     */
    public List<BillDetailsBean> billCopyItems = new ArrayList<>();
    /**
     * Created only when the status category is "10003" and the end time is still ahead; null
     * otherwise, which is why onDestroy checks it.
     */
    public CountdownTimer countdownTimer;
    /**
     * Null until the first load succeeds; it is passed as-is to the refund and evaluation screens.
     */
    public GoPaymentApi.Bean orderDetails;
    public boolean isExpand = false;
    /**
     * Taken from the response; order-again, open-cabinet, receipts and payment use it, while
     * cancel, delete, confirm and urge read the order number through getString instead.
     */
    public String orderNumber;
    /**
     * list holds every goods item of the order and listTop the collapsed view of it, at most its
     * first two items.
     */
    public List<GoPaymentApi.Bean.DetailsBean> list = new ArrayList<>(), listTop = new ArrayList<>();

    /**
     * 网络请求数据
     **/
    private void loadOrderDetails() {
        // The request is built from the launch values, so a reload through retryLoad or
        // refreshOrderDetails fetches the same order again.
        d.n.d.b_2.j(this)
                .a(new GoPaymentApi().initToken().setStoreType(getString("store_type")).setOrderNumber(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)))
                .s(new d.n.d.l.a_2<HttpData<GoPaymentApi.Bean>>(this) {
                    // After the base handling runs, a retry is scheduled so the user gets a
                    // network error view with a retry action; hideLoading is not called on this
                    // path.
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        retryLoadLater();
                    }

                    @Override
                    public void S0(Call call) {

                    }

                    // Receives the parsed order and rebuilds every section of the screen from it.
                    @Override
                    public void F(HttpData<GoPaymentApi.Bean> data) {
                        orderDetails = data.getObj();
                        orderNumber = data.getObj().getOrder_number();
                        shopNameText.setText(data.getObj().getShopname());
                        // own_visit "1" shows the door pickup-and-delivery label, "2" in-store
                        // service and "3" self-service cabinet; any other value shows a
                        // placeholder text.
                        if (data.getObj().getOwn_visit().equals("1")) {
                            visitTypeText.setText("上门取送");
                        } else if (data.getObj().getOwn_visit().equals("2")) {
                            visitTypeText.setText("门店服务");
                        } else if (data.getObj().getOwn_visit().equals("3")) {
                            visitTypeText.setText("自助柜");
                        } else {
                            visitTypeText.setText("更新中后显示状态");
                        }
                        // The top address is only switched to visible here and never hidden, so an
                        // empty address leaves the layout's own visibility in place.
                        if (!(data.getObj().getAddress() == null || data.getObj().getAddress().equals(""))) {
                            topAddressText.setVisibility(View.VISIBLE);
                        }
                        topAddressText.setText(data.getObj().getAddress());
                        bottomAddressText.setText(data.getObj().getConsignee() + data.getObj().getConsignee_mobile());
                        // All four lists are cleared first because this callback can run more than
                        // once, on a retry or a refresh, and would otherwise append duplicate
                        // rows.
                        list.clear();
                        listTop.clear();
                        informationSimpleData.clear();
                        billCopyItems.clear();
                        list.addAll(data.getObj().getDetails());
                        // For example, 5 items give listTop items 0 and 1 and show the expand row;
                        // 2 items are all copied into listTop and the expand row is hidden.
                        if (list.size() > 2) {
                            listTop.add(data.getObj().getDetails().get(0));
                            listTop.add(data.getObj().getDetails().get(1));
                            expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            listTop.addAll(data.getObj().getDetails());
                            expandLayout.setVisibility(View.GONE);
                        }

                        shopAdapter.v1(listTop);
                        // The status text, the bottom buttons and the updateStatusView call apply
                        // only when the launch value for orderNumberValue equals typeTwo;
                        // otherwise both areas are hidden.
                        if (getString(AppConstants.SubmitOrdersConstants.orderNumberValue).equals(AppConstants.SubmitOrdersConstants.typeTwo)) {
                            topStateText.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            updateStatusView(data.getObj().getOrder_status(), data.getObj().getOwn_visit(), listTop);
                        } else {
                            topStateText.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                        }

                        // Only the "10003" category has a case; it is the one whose
                        // updateStatusView branch leaves the top text unset, so the countdown
                        // fills it.
                        switch (ErrorCodeMapper.toErrorCategory(data.getObj().getOrder_status())) {
                            case "10003":
                                try {
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                                    Date now = new Date(System.currentTimeMillis());
                                    df.parse(data.getObj().getOrder_time());
                                    Date endTime = df.parse(data.getObj().getOrder_time_end());

                                    // Remaining time in milliseconds: with an end time of 12:30:00
                                    // and a current time of 12:00:00 this is 1,800,000, so the
                                    // countdown runs; zero or less hides the top text.
                                    long localT = endTime.getTime() - now.getTime();
                                    if (localT > 0) {
                                        topStateText.setVisibility(View.VISIBLE);
                                        // The remaining milliseconds, the hour-minute-second
                                        // pattern, a background drawable and the target TextView
                                        // are passed to the builder together with the activity.
                                        countdownTimer = CountdownTimerBuilder.create(3, OrderDetailsGoPaymentActivity.this, endTime.getTime() - now.getTime(), "HH时mm分ss秒", R.drawable.timer_shape, topStateText);
                                        countdownTimer.setPrefix("等待付款，剩余");
                                        countdownTimer.start();
                                        // The activity passed here implements
                                        // CountdownTimer.FinishListener, and its onCountdownFinish
                                        // hides the top text when the time is up.
                                        countdownTimer.attachTo(OrderDetailsGoPaymentActivity.this);
                                    } else {
                                        topStateText.setVisibility(View.GONE);
                                    }
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                }
                        }
                        if (!(data.getObj().getOrder_price() == null || data.getObj().getOrder_price().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("商品费用", new StringBuilder("\uffe5").append(data.getObj().getOrder_price()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getFull_minus_deduction() == null || data.getObj().getDeduction().getFull_minus_deduction().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("满减优惠", new StringBuilder("-\uffe5").append(data.getObj().getDeduction().getFull_minus_deduction()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getActivity_card_deduction() == null || data.getObj().getDeduction().getActivity_card_deduction().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("活动卡优惠", new StringBuilder("-\uffe5").append(data.getObj().getDeduction().getActivity_card_deduction()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getMember_card_deduction() == null || data.getObj().getDeduction().getMember_card_deduction().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("会员卡优惠", new StringBuilder("-\uffe5").append(data.getObj().getDeduction().getMember_card_deduction()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getPei_money() == null || data.getObj().getDeduction().getPei_money().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("配送费", new StringBuilder("\uffe5").append(data.getObj().getDeduction().getPei_money()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getCoupon_deduction() == null || data.getObj().getDeduction().getCoupon_deduction().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("优惠券", new StringBuilder("-\uffe5").append(data.getObj().getDeduction().getCoupon_deduction()).toString()));
                        }
                        if (!(data.getObj().getDeduction().getFreight_deduction() == null || data.getObj().getDeduction().getFreight_deduction().equals(""))) {
                            informationSimpleData.add(new BillDetailsBean("运费券", new StringBuilder("-\uffe5").append(data.getObj().getDeduction().getFreight_deduction()).toString()));
                        }
                        // The total is always set, with no empty check like the fee rows above
                        // have.
                        totalMoneyText.setText(new StringBuilder("\uffe5").append(data.getObj().getActual_payment()).toString());
                        informationAdapter.v1(informationSimpleData);

                        // Add order matters: F0 copies index 0 for the order number and index 1
                        // for the submit time.
                        billCopyItems.add(new BillDetailsBean("订单编号", data.getObj().getOrder_number()));
                        billCopyItems.add(new BillDetailsBean("提交时间", data.getObj().getOrder_time()));
                        codeAdapter.v1(billCopyItems);
                        // Loading is hidden only after every section has been filled.
                        hideLoading();
                    }

                    @Override
                    public void d0(Call call) {

                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_order_gp_payment;
    }

    @Override
    public void initView() {
        // initData dereferences these views, so it has to run after initView.
        expandText = findViewById(R.id.tv_zkgd);
        arrowImage = findViewById(R.id.iv_arrow);
        statusLayout = findViewById(R.id.hl_status_hint);
        informationRecycler = findViewById(R.id.recycler_order_information);
        codeRecycler = findViewById(R.id.recycler_order_code);
        shopDetailsRecycler = findViewById(R.id.recycler_details_shop);
        expandLayout = findViewById(R.id.lin_zk);
        serviceLayout = findViewById(R.id.lin_kf);
        topStateText = findViewById(R.id.tv_top_state);
        leftButton = findViewById(R.id.tv_left);
        topAddressText = findViewById(R.id.tv_top_address);
        bottomAddressText = findViewById(R.id.tv_bom_address);
        visitTypeText = findViewById(R.id.tv_own_visit);
        rightButton = findViewById(R.id.tv_right);
        checkLayout = findViewById(R.id.rel_sq_ck);
        groupLayout = findViewById(R.id.rel_pt);
        applyRefundText = findViewById(R.id.tv_apply_refund);
        totalMoneyText = findViewById(R.id.tv_hz_money);
        checkReceiptsText = findViewById(R.id.tv_check_the_receipts);
        shopNameText = findViewById(R.id.tv_shopname);
        bottomLayout = findViewById(R.id.rel_bom);

    }

    /**
     * Returns "1" when any detail's goods_type_parent_id equals "24", otherwise "0"; an empty list
     * gives "0". The loop does not stop at the first match, but the result is the same.
     */
    public String hasSpecialGoodsType(List<GoPaymentApi.Bean.DetailsBean> details) {
        String showString = "0";
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getGoods_type_parent_id().equals("24")) {
                showString = "1";
            }
        }
        return showString;
    }

    /**
     * Hides the left button when hasSpecialGoodsType finds a match and shows it otherwise.
     */
    public void updateLeftButton(List<GoPaymentApi.Bean.DetailsBean> details) {
        if (hasSpecialGoodsType(details).equals("1")) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as updateLeftButton, applied to the right button.
     */
    public void updateRightButton(List<GoPaymentApi.Bean.DetailsBean> details) {
        if (hasSpecialGoodsType(details).equals("1")) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }

    }

    // 配置订单隐藏按钮
    public void updateStatusView(String status, String verify, List<GoPaymentApi.Bean.DetailsBean> details) {
        switch (ErrorCodeMapper.toErrorCategory(status)) {
            // Category "4" shows both buttons and returns without touching checkLayout.
            case "4":
                topStateText.setText("司机取衣中");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("查看配送");
                rightButton.setText("确认收货");
                return;
            case "6":
                topStateText.setText("衣物已入厂");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("查看配送");
                rightButton.setText("确认收货");
                break;
            case "7":
                topStateText.setText("订单已完成");
                updateRightButton(details);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("删除订单");
                rightButton.setText("再来一单");
                break;
            // The title for this and several later categories comes from getString with
            // NameConstants.nameKey.
            case "10001":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                rightButton.setVisibility(View.GONE);
                updateLeftButton(details);
                leftButton.setText("再来一单");
                rightButton.setText("评价");
                break;
            case "10002":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                // verify receives own_visit, so "3" is the self-service cabinet case, which shows
                // the open-cabinet-code button; other values hide the left button.
                if (verify.equals("3")) {
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("查看开柜码");
                } else {
                    leftButton.setText("查看配送");
                    leftButton.setVisibility(View.GONE);
                }
                // This compares the raw status, not its category; only "0023" shows the
                // confirm-receipt button.
                if (status.equals("0023")) {
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("确认收货");
                } else {
                    rightButton.setVisibility(View.GONE);
                    rightButton.setText("确认收货");
                }
                break;
            // The top text is not set here; the countdown started by the caller fills it.
            case "10003":
                checkLayout.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("取消订单");
                rightButton.setText("去付款");
                return;
            case "10004":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("催促商家");
                break;
            case "10005":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                rightButton.setVisibility(View.VISIBLE);
                updateLeftButton(details);
                leftButton.setText("再来一单");
                rightButton.setText("评价");
                break;
            // updateRightButton can hide the right button when a goods item matches
            // hasSpecialGoodsType; checkLayout is hidden before returning.
            case "10006":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                leftButton.setText("删除订单");
                rightButton.setText("再来一单");
                updateRightButton(details);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText("删除订单");
                checkLayout.setVisibility(View.GONE);
                return;
            case "10007":
                topStateText.setText(getString(AppConstants.NameConstants.nameKey));
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                checkLayout.setVisibility(View.GONE);
                return;
            // Unknown categories leave every button and text as it was.
            default:
                return;
        }
        // Reached only from the cases that end in break.
        checkLayout.setVisibility(View.VISIBLE);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Toggles between the first two goods items and the full list and swaps the arrow icon and
        // the expand text.
        if (v == expandLayout) {
            if (isExpand) {
                isExpand = false;
                expandText.setText("展开更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangxia);
                shopAdapter.v1(listTop);

            } else {
                isExpand = true;
                expandText.setText("收起更多");
                arrowImage.setBackgroundResource(R.mipmap.xiangshang);
                shopAdapter.v1(list);
            }
        } else if (v == serviceLayout) {
            // Asks for confirmation before PhoneUtils dials the default phone number; cancel does
            // nothing.
            new MessageDialog.ConfirmDialogBuilder(getContext())
                    .setTitle("提示")
                    .setMessage("确认要拨打电话吗")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.ConfirmDialogListener() {

                        @Override
                        public void onConfirm(d.n.b.f_2 dialog) {
                            PhoneUtils.dialDefaultPhone(getContext());
                        }

                        @Override
                        public void onCancel(d.n.b.f_2 dialog) {
                        }
                    })
                    .show();
        } else if (v == leftButton) {
            if (leftButton.getText().equals("删除订单")) {
                deleteOrder();
            } else if (leftButton.getText().equals("取消订单")) {
                cancelOrder();
            } else if (leftButton.getText().equals("催促商家")) {
                urgeMerchant();
            } else if (leftButton.getText().equals("查看配送")) {

            } else if (leftButton.getText().equals("再来一单")) {
                // Both buttons can read "再来一单" depending on the status, and both branches call
                // orderAgain with the same arguments.
                orderAgain(getString("store_type"), orderNumber);
            } else if (leftButton.getText().equals("查看配送")) {

            } else if (leftButton.getText().equals("查看开柜码")) {
                // Opens the cabinet code screen for the order number taken from the response.
                startBuffetArk(this, orderNumber);
            }
        } else if (v == rightButton) {
            if (rightButton.getText().equals("去付款")) {
                // The payment screen needs the first goods item's parent type id, so with no goods
                // loaded only a toast is shown; otherwise this screen finishes after opening the
                // payment screen.
                if(shopAdapter.getData().size()==0){
                    toast("商品出错请退出本页重新操作");
                }else {
                    SubmitOrdersActivity.openConfirmPayment(this, orderNumber, getString("store_type"), shopAdapter.getData().get(0).getGoods_type_parent_id());
                    finish();
                }
            } else if (rightButton.getText().equals("确认收货")) {
                confirmReceipt();
            } else if (rightButton.getText().equals("评价")) {
                // Passes orderDetails, which is null until a load has succeeded.
                OrderListFragment.startEvaluation(getContext(), orderDetails);
            } else if (rightButton.getText().equals("再来一单")) {
                orderAgain(getString("store_type"), orderNumber);
            }
        } else if (v == applyRefundText) {
            // Passes orderDetails, which is null until a load has succeeded.
            startApplyRefund(this, orderDetails);

        } else if (v == groupLayout) {
            openActivity(InSpellingActivity.class);
        } else if (v == checkReceiptsText) {
            startCheckTheReceipts(this, orderNumber, getString("store_type"));
        }
    }

    /**
     * 再来一次
     */
    private void orderAgain(String store_type, String order_number) {
        // Requests the order again for the given store type and number, then opens the cart screen
        // with the returned shop id and data.
        d.n.d.b_2.j(this)
                .a(new OrderNextApi().loadToken().setStore_type(store_type).setOrder_number(order_number))
                .s(new d.n.d.l.a_2<HttpData<OrderNextApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpData<OrderNextApi.Bean> data) {
                        // Maps store_type to the TextHolder value posted on EventBus and the type
                        // passed to the cart: "1" gives "2" and "3", "3" gives "0" and "2", "2"
                        // gives "1" and "1", "4" gives "3" and "4". Any other store type posts
                        // nothing and passes an empty type.
                        String type = "";
                        if (store_type.equals("1")) {
                            EventBus.getDefault().post(new TextHolder("2"));
                            type = "3";
                        } else if (store_type.equals("3")) {
                            EventBus.getDefault().post(new TextHolder("0"));
                            type = "2";
                        } else if (store_type.equals("2")) {
                            EventBus.getDefault().post(new TextHolder("1"));
                            type = "1";
                        } else if (store_type.equals("4")) {
                            EventBus.getDefault().post(new TextHolder("3"));
                            type = "4";
                        }
                        AppLaundryActivity.startShopCar(getContext(), type, data.getObj().getShop_id(), data.getObj());
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // Confirms receipt of the order identified by the launch order-number value.
        d.n.d.b_2.j(this)
                .a(new OrderOkApi().loadToken().setStore_type(getString("store_type")).setOrder_number(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)))
                .s(new d.n.d.l.a_2<HttpData<OrderOkApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpData<OrderOkApi.Bean> data) {
                        // Shows the server message for AppConstants.requestCode as the duration,
                        // and hands the builder's k an OrderDetailsPaymentListener built around a
                        // PaymentHelper that holds this activity.
                        new TipsDialog.Builder(getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(data.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(new OrderDetailsPaymentListener(new PaymentHelper(OrderDetailsGoPaymentActivity.this)))
                                .show();
                    }

                    @Override
                    public void d0(Call call) {

                    }

                });
    }

    /**
     * 催促
     */
    private void urgeMerchant() {
        // Sends the urge request and toasts whatever message the server returns.
        d.n.d.b_2.j(this)
                .a(new OrderUrgeApi().loadToken().setOrder_number(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)))
                .s(new d.n.d.l.a_2<HttpData<OrderUrgeApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpData<OrderUrgeApi.Bean> data) {
                        toast(data.getMessage());
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Only the response handler is overridden here, so failures go to the base callback alone.
        d.n.d.b_2.j(this)
                .a(new OrderCancelApi().setStoreType(getString("store_type")).fillToken().setOrderNumber(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)))
                .s(new d.n.d.l.a_2<HttpData<OrderCancelApi.Bean>>(this) {

                    @Override
                    public void F(HttpData<OrderCancelApi.Bean> data) {
                        new TipsDialog.Builder(getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.order_details_order_cancel_success)
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    // The result is set before finish so the calling screen
                                    // receives RESULT_OK.
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                })
                                .show();
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Same flow as cancelOrder, except the tip shows the server's message instead of a fixed
        // string.
        d.n.d.b_2.j(this)
                .a(new OrderDeleteApi().setStoreType(getString("store_type")).fillToken().setOrderNumber(getString(AppConstants.SubmitOrdersConstants.orderNumberKey)))
                .s(new d.n.d.l.a_2<HttpData<OrderDeleteApi.Bean>>(this) {

                    @Override
                    public void F(HttpData<OrderDeleteApi.Bean> data) {
                        new TipsDialog.Builder(getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(data.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    // The result is set before finish so the calling screen
                                    // receives RESULT_OK.
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                })
                                .show();
                    }

                });
    }

    /**
     * Returns true only when the clip was set; any exception shows a failure toast and returns
     * false.
     */
    private boolean copyToClipboard(String text) {
        boolean success = false;

        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
            toast("复制成功");
            success = true;
        } catch (Exception ex) {
            toast("复制失败");
        }
        return success;
    }

    @SingleClick
    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copyToClipboard(billCopyItems.get(position).getRightString());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the network error view with a retry action that shows loading again and repeats the
     * whole details request.
     */
    private void retryLoad() {
        showNetworkError(layout -> {
            showLoading();
            loadOrderDetails();
        });
    }

    /**
     * Defers retryLoad through post rather than calling it inside the failure callback.
     */
    public void retryLoadLater() {
        post(this::retryLoad);
    }

    /**
     * 申请退款界面
     */
    public static void startApplyRefund(Context context, GoPaymentApi.Bean order) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(EvaluationPageActivity.EXTRA_EVALUATION_BEAN, order);
        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            // On Android, starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * 开柜码界面
     */
    public static void startBuffetArk(Context context, String orderCode) {

        // Passes the order number under the same key this screen reads its own order number from.
        Intent intent = new Intent(context, BuffetArkActivity.class);
        intent.putExtra(AppConstants.SubmitOrdersConstants.orderNumberKey, orderCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void startCheckTheReceipts(Context context, String orderCode, String type) {

        // Passes the order number and store type under the keys this screen reads its own values
        // from.
        Intent intent = new Intent(context, CheckTheReceiptsActivity.class);
        intent.putExtra(AppConstants.SubmitOrdersConstants.orderNumberKey, orderCode);
        intent.putExtra("store_type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Loading shows until the response handler in loadOrderDetails calls hideLoading.
        showLoading();
        informationAdapter = new BillSimpleAdapter(R.layout.item_information_details);
        LinearLayoutManager informationRecyclerManager = new LinearLayoutManager(this);
        informationRecycler.setLayoutManager(informationRecyclerManager);
        informationRecycler.setAdapter(informationAdapter);
        // This replaces the manager set just above with one that cannot scroll vertically, so the
        // list does not scroll on its own; the same is done for the two recyclers below.
        informationRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        codeAdapter = new BillCopyAdapter(R.layout.item_order_code_details);
        LinearLayoutManager codeRecyclerManager = new LinearLayoutManager(this);
        codeRecycler.setLayoutManager(codeRecyclerManager);
        codeRecycler.setAdapter(codeAdapter);
        codeRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Registers this activity with codeAdapter so copy-button taps reach F0.
        codeAdapter.x1(this);

        shopAdapter = new PaymentGoodsAdapter(R.layout.item_order_shop_shuixi_state_details);
        LinearLayoutManager shopRecyclerManager = new LinearLayoutManager(this);
        shopDetailsRecycler.setLayoutManager(shopRecyclerManager);
        shopDetailsRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        shopDetailsRecycler.setAdapter(shopAdapter);

        // Every view passed here must already be found by initView, and onClick compares against
        // these same fields.
        setOnClickListener(expandLayout, rightButton, leftButton, checkLayout, applyRefundText, groupLayout, checkReceiptsText, serviceLayout);
        // Runs last because the response handler writes into the adapters and views set up above.
        loadOrderDetails();
    }


    @Override
    public void onCountdownFinish() {
        // Hides the countdown text once the payment time has run out.
        topStateText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the TextView after the screen is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /** Reloads the order shown by the screen (the listener of the confirmed receipt's tip). */
    public static void refreshOrderDetails(OrderDetailsGoPaymentActivity activity) {
        activity.loadOrderDetails();
    }

    /** Holds this screen for the listener that reloads it after the confirmed receipt's tip. */
    public static final class PaymentHelper {

        /**
         * The activity passed in by confirmReceipt; it is public and final so code outside this
         * class can read it.
         */
        public final OrderDetailsGoPaymentActivity outer;

        PaymentHelper(OrderDetailsGoPaymentActivity outer) {
            this.outer = outer;
        }
    }
}
