/*
 * Shows the details of one bill: the bill id comes in through the extra named by pidKey, is sent
 * with a RechargeDetailsApi request, and the response fills a header (type and signed price) plus
 * a list of label/value rows in the recycler. initData uses the recycler that initView looks up,
 * so initView has to run first. When the request fails, a network error page is shown, and its
 * retry shows loading and sends the same request again. The response is kept so the details link
 * can open the order payment screen for that order, and the service link asks for confirmation
 * before dialing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RechargeDetailsApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.status.StatusHost;
import app.ui.adapter.BillDetailsAdapter3;
import app.ui.dialog.MessageDialog;
import app.util.PhoneUtils;
import app.util.TextColorUtils;

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class BillDetailsActivity extends BaseActivity implements StatusHost  {

    /**
     * Handed out through getStatusLayout, so the loading and network error pages shown by this
     * screen go through it.
     */
    private StatusLayout statusLayout;

    // Intent extra key carrying the bill id
    public static String pidKey;
    /**
     * Stays null until F runs, which is why onClick checks it before opening the order screen.
     */
    public RechargeDetailsApi.Bean rechargeDetails;
    public BillDetailsAdapter3 adapter;
    /**
     * The current-status row is always added first, so it is the first row shown in the list.
     */
    public List<BillDetailsBean> billItems = new ArrayList<>();
    public RecyclerView recycler;
    public TextView typeView,priceView,detailsView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_details_bill;
    }

    static {
        // Any caller that opens this screen must put the bill id under this key, because
        // requestBillDetails reads it back from here.
        pidKey = "BillDetails_PID";
    }

    @Override
    public void initData() {
        showLoading();
        // The adapter is attached before the request goes out, so rows can be handed to it as soon
        // as the response arrives.
        adapter = new BillDetailsAdapter3(R.layout.item_bill_details);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        requestBillDetails();
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        recycler = findViewById(R.id.recycler_bill);
        typeView = findViewById(R.id.tv_type);
        priceView = findViewById(R.id.tv_price);
        detailsView = findViewById(R.id.tv_xiangqing);

        // Both the service link and the details link go to onClick below.
        setOnClickListener(R.id.tv_kf,R.id.tv_xiangqing);
    }

    private void requestBillDetails() {

        // The id is read again on every retry, so a retry always asks for the same bill.
        String id = getString(pidKey);

        b_2.j(this)
                .a(((new RechargeDetailsApi().loadToken()).setPid(id)))
                .s(new a_2<HttpData<RechargeDetailsApi.Bean>>(this) {

                     @Override
                     public void F(HttpData<RechargeDetailsApi.Bean> result) {

                         // Saved before any view is touched, so the details link still has the
                         // order data if a later step in this method throws.
                         rechargeDetails = result.getObj();

                         // Type "1" is a stored-value card top-up, shown in red with
                         // recharge_price. Any other type is a purchase, shown in green with a
                         // minus sign and consumption_price, and its title comes from the market
                         // code.
                         if (result.getObj().getType().equals("1")) {
                             typeView.setText("储值卡储值");
                             priceView.setTextColor(getResources().getColor(R.color.main_red));
                             billItems.add(new BillDetailsBean("当前状态", "储值成功"));
                             priceView.setText("￥" + TextColorUtils.firstWord(result.getObj().getRecharge_price()));
                         } else {
                             billItems.add(new BillDetailsBean("当前状态", "支付成功"));
                             priceView.setTextColor(getResources().getColor(R.color.color_009F0F));
                             priceView.setText("-￥" + TextColorUtils.firstWord(result.getObj().getConsumption_price()));
                             // Codes "1" to "4" each set a fixed store title. Any other code
                             // leaves typeView with the layout's text.
                             if (result.getObj().getLaundry_bread_market().equals("1")) {
                                 typeView.setText("悦邻家·净澜衣护");
                             } else if (result.getObj().getLaundry_bread_market().equals("3")) {
                                 typeView.setText("悦邻家小卖部");
                             } else if (result.getObj().getLaundry_bread_market().equals("2")) {
                                 typeView.setText("麦香烘焙坊");
                             }  else if (result.getObj().getLaundry_bread_market().equals("4")) {
                                 typeView.setText("兑换专区");
                             }
                             // The details link is shown only for a purchase with status "1" and a
                             // market code from "1" to "4". For example, type "2", market "3",
                             // status "1" shows it, while status "0" leaves it as the layout sets
                             // it.
                             if (result.getObj().getStatus().equals("1")) {
                                 if ((result.getObj().getLaundry_bread_market().equals("1") || result.getObj().getLaundry_bread_market().equals("3") || result.getObj().getLaundry_bread_market().equals("2") || result.getObj().getLaundry_bread_market().equals("4"))) {
                                     detailsView.setVisibility(View.VISIBLE);
                                 }
                             }
                         }
                         // These three rows are added for every bill, after the status row and in
                         // this order.
                         billItems.add(new BillDetailsBean("交易时间", result.getObj().getPay_time()));
                         billItems.add(new BillDetailsBean("交易单号", result.getObj().getOrder_number()));
                         billItems.add(new BillDetailsBean("支付方式", result.getObj().getPay_name()));

                         // Status "1" gives an online-payment source and anything else gives an
                         // offline one. Type "1" wins over the market code. For example, status
                         // "0", type "2", market "2" gives the offline prefix, the bakery title
                         // and origin inside the parentheses. An unknown market code adds no
                         // source row.
                         if (result.getObj().getStatus().equals("1")) {
                             if (result.getObj().getType().equals("1")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线上支付(储值卡储值" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("1")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线上支付(悦邻家·净澜衣护" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("3")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线上支付(悦邻家小卖部" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("2")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线上支付(麦香烘焙坊" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("4")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线上支付(兑换专区" + result.getObj().getOrigin() + ")"));
                             }
                         } else {
                             if (result.getObj().getType().equals("1")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线下支付(储值卡储值" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("1")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线下支付(悦邻家·净澜衣护" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("3")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线下支付(悦邻家小卖部" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("2")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线下支付(麦香烘焙坊" + result.getObj().getOrigin() + ")"));
                             } else if (result.getObj().getLaundry_bread_market().equals("4")) {
                                 billItems.add(new BillDetailsBean("订单来源", "线下支付(兑换专区" + result.getObj().getOrigin() + ")"));
                             }
                         }
                         // Each of these four rows is added only when its field is non-empty, so
                         // the row count differs from bill to bill.
                         if (!result.getObj().getStore_name().equals("")) {
                             billItems.add(new BillDetailsBean("消费门店", result.getObj().getStore_name()));
                         }
                         if (!result.getObj().getTypeName().equals("")) {
                             billItems.add(new BillDetailsBean("会员卡类型", result.getObj().getTypeName()));
                         }
                         if (!result.getObj().getCard_id().equals("")) {
                             billItems.add(new BillDetailsBean("会员卡号", result.getObj().getCard_id()));
                         }
                         if (!result.getObj().getNow_balance().equals("")) {
                             // The balance gets the currency sign prefixed here, while the header
                             // price gets its sign from the type branch above.
                             billItems.add(new BillDetailsBean("余额", "￥"+result.getObj().getNow_balance()));
                         }

                         // Loading is hidden only after all rows have been collected and passed
                         // on, so the list is never shown half built.
                         adapter.v1(billItems);
                         hideLoading();
                     }

                    @Override
                    public void B0(Exception e) {
                        // super.B0 runs first, and then the error page with its retry is set up.
                        super.B0(e);
                        scheduleRetry();
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void d0(Call call) {
                    }

                 });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_xiangqing:
                // Null means the response has not arrived or the request failed, so the user is
                // told to leave and try again instead of opening an empty order.
                if(rechargeDetails==null){
                    toast("网络不好，请退出本页重新操作");
                    return;
                }
                // typeName is passed on as the name extra and the market code as store_type.
                launchPayment(getContext(), rechargeDetails.getOrder_number(), rechargeDetails.getLaundry_bread_market(),
                        rechargeDetails.getTypeName());
                break;
            case R.id.tv_kf:
                // The call is placed only from the confirm button. Cancel closes the dialog and
                // does nothing else.
                new MessageDialog.ConfirmDialogBuilder(getContext())
                        .setTitle("提示")
                        .setMessage("确认要拨打电话吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(f_2 dialog) {
                            }

                            @Override
                            public void onConfirm(f_2 dialog) {
                                PhoneUtils.dialDefaultPhone(getContext());
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Static, so it can be called from any Context. The intent carries the order number, the
     * typeOne marker under orderNumberValue, the store_type code and a name.
     */
    public static void launchPayment(Context context, String ordernumber,String store_type,String name) {
        final Intent orderDetailsGoPaymentIntent = new Intent(context, OrderDetailsGoPaymentActivity.class);
        final Bundle bundle = new Bundle();

        bundle.putString(AppConstants.SubmitOrdersConstants.orderNumberValue, AppConstants.SubmitOrdersConstants.typeOne);
        bundle.putString(AppConstants.SubmitOrdersConstants.orderNumberKey, ordernumber);
        bundle.putString("store_type", store_type);
        bundle.putString(AppConstants.NameConstants.nameKey,name);
        orderDetailsGoPaymentIntent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity. Without it, startActivity fails for such callers.
        if (!(context instanceof Activity)) {
            orderDetailsGoPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(orderDetailsGoPaymentIntent);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    // Shows the network error page; its retry reloads the bill details
    public void scheduleRetry() {
        post(() -> { retryLoad(); });
    }
    private void retryLoad() {
        // The retry callback shows loading again and repeats the whole request, which leads back
        // to F or B0.
        showNetworkError(
                (StatusLayout statusLayout) -> {
                    showLoading();
                    requestBillDetails();
                }
        );
    }



}
