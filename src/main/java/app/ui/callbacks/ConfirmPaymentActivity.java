/*
 * Shows an order confirmation screen with a non-scrolling list of bill rows and a payment-method
 * area whose rows are shown or hidden by the chosen method. initView binds the views. initData
 * builds the bill list from three fixed entries plus optional coupon and freight deductions read
 * from the passed price data. Taps on the payment rows open a ConfirmThePayPopup whose listener
 * rewrites row visibility, the method name and icon, and the wechatSelected flag. That flag then
 * decides which popup variant the pay row opens next.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodSubmitOrderApi;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;
import com.talrarex.xbsh.lxsh.ui.popup.ConfirmThePayPopup;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.BillSimpleAdapter;
import common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPaymentActivity extends BaseActivity {


    /**
     * Rows shown in the recycler, filled once in initData in display order: three fixed entries,
     * then the coupon row, then the freight row when present.
     */
    public List<BillDetailsBean> bills = new ArrayList<>();
    public BillSimpleAdapter adapter;

    public RecyclerView recyclerView;
    public RelativeLayout payWayLayout;
    public LinearLayout payWayChangeLayout;
    public RelativeLayout cardLayout;
    public RelativeLayout payLayout;
    public RelativeLayout zhzfLayout;
    public ImageView payIcon;
    public TextView payNameText;
    public TextView totalMoneyText;

    /**
     * Price data passed in by the caller; only its coupon and freight deduction values are read
     * here.
     */
    public GoodSubmitOrderApi.Bean.PriceListBean priceList;

    //当前选中 的支付方式
    public boolean wechatSelected = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_the_payment_combination;
    }

    @Override
    public void initView() {

        // If any of these ids is missing from that layout, findViewById returns null and the first
        // setVisibility or setText on it in the popup listeners throws.
        recyclerView = findViewById(R.id.recycler_confirm_information);

        payWayLayout = findViewById(R.id.rel_pay_way);
        payWayChangeLayout = findViewById(R.id.lin_pay_way_change);
        cardLayout = findViewById(R.id.rel_card);
        payLayout = findViewById(R.id.rel_pay);
        zhzfLayout = findViewById(R.id.rel_zhzf);

        payIcon = findViewById(R.id.iv_pay);
        payNameText = findViewById(R.id.tv_pay_nme);
        totalMoneyText = findViewById(R.id.tv_hz_money);
    }

    @Override
    public void initData() {

        //创建bills数据
        priceList = (GoodSubmitOrderApi.Bean.PriceListBean) getSerializable(AppConstants.SubmitOrdersConstants.dataKey);
        // These three rows carry fixed amount strings; only the deduction rows below depend on
        // priceList.
        StringUtils.addBillDetail("商品费用","￥63.00",bills);
        StringUtils.addBillDetail("会员卡优惠","￥0.00",bills);
        StringUtils.addBillDetail("配送费","￥13.00",bills);

        // A deduction row is added only when its value is non-null, so an order with no coupon
        // shows no coupon row; for example a coupon deduction of 5.00 gives the row 优惠券 with the
        // text -￥5.00.
        if(priceList.getCoupon_deduction() != null) bills.add(new BillDetailsBean("优惠券", StringUtils.newBuilder("-￥").append(priceList.getCoupon_deduction()).toString()));
        // The freight deduction row follows the coupon row when present and is formatted the same
        // way.
        if(priceList.getFreight_deduction() != null) bills.add(new BillDetailsBean("运费券", StringUtils.newBuilder("-￥").append(priceList.getFreight_deduction()).toString()));


        adapter = new BillSimpleAdapter(R.layout.item_information_details);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //禁止recyclerview 垂直滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        adapter.v1(bills);

        // 给这个 ID 设置点击事件
        setOnClickListener( R.id.rel_pay_way, R.id.rel_card, R.id.rel_zhzf,R.id.rel_pay_way, R.id.rel_pay);

    }

    @Override
    public void onClick(View view) {
        ConfirmThePayPopup popup;
        // Three rows open the default variant of the popup, the pay row picks its variant from
        // wechatSelected, and any other id does nothing.
        switch (view.getId()){
            case R.id.rel_pay_way:
            case R.id.rel_card:
            case R.id.rel_zhzf:
                //默认支付方式
                popup = new ConfirmThePayPopup(this, "1");
                // The listener handles two events: picking an entry from the list, and switching
                // to way code 0, 1 or 2.
                popup.setListener(new ConfirmThePayPopup.PayActionListener() {
                    @Override
                    public void onPaySelected(int position, List<PayPopupBean> payPopupBeans) {

                        // Picking a list entry clears the WeChat flag, so the next tap on the pay
                        // row opens the default popup again rather than the combination one.
                        wechatSelected = false;

                        // After a pick only the pay row stays visible, showing the name and image
                        // of payPopupBeans at position; position must be a valid index into that
                        // list.
                        payWayLayout.setVisibility(View.GONE);
                        payWayChangeLayout.setVisibility(View.VISIBLE);
                        cardLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.VISIBLE);
                        zhzfLayout.setVisibility(View.GONE);
                        payNameText.setText(payPopupBeans.get(position).getWayName());
                        payIcon.setBackgroundResource(payPopupBeans.get(position).getImage());
                        popup.dismiss();
                    }

                    @Override
                    public void onWayChanged(int way) {
                        // Every way code hides the initial chooser and shows the change area
                        // before the switch, including codes that match no case.
                        payWayLayout.setVisibility(View.GONE);
                        payWayChangeLayout.setVisibility(View.VISIBLE);

                        // Code 0 shows all three rows with the WeChat name and icon; 1 shows only
                        // the card row and leaves name and icon as they were; 2 only clears the
                        // flag, keeping rows unchanged.
                        switch (way){
                            case 0:
                                //微信支付
                                wechatSelected = true;
                                cardLayout.setVisibility(View.VISIBLE);
                                payLayout.setVisibility(View.VISIBLE);
                                zhzfLayout.setVisibility(View.VISIBLE);
                                payNameText.setText("微信");
                                payIcon.setBackgroundResource(R.mipmap.pay_pop_wx_ic);

                                break;
                            case 1:
                                //银行卡
                                wechatSelected = false;
                                cardLayout.setVisibility(View.VISIBLE);
                                payLayout.setVisibility(View.GONE);
                                zhzfLayout.setVisibility(View.GONE);

                                break;
                            case 2:
                                wechatSelected = false;

                                break;
                        }

                        // Dismissed for every way code, unmatched ones included.
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.rel_pay:
                // With WeChat selected the pay row opens the "2" variant; otherwise it opens the
                // same default popup as the other rows.
                if(wechatSelected){
                    //在微信支付中组合支付
                    popup = new ConfirmThePayPopup(this, "2");
                    popup.setListener(new ConfirmThePayPopup.PayActionListener() {
                        @Override
                        public void onPaySelected(int position, List<PayPopupBean> payPopupBeans) {
                            // In the WeChat variant all three rows stay visible and only the name
                            // and image change; wechatSelected stays true.
                            payWayLayout.setVisibility(View.GONE);
                            payWayChangeLayout.setVisibility(View.VISIBLE);
                            cardLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.VISIBLE);
                            zhzfLayout.setVisibility(View.VISIBLE);
                            payNameText.setText(payPopupBeans.get(position).getWayName());
                            payIcon.setBackground(getDrawable(payPopupBeans.get(position).getImage()));
                            popup.dismiss();
                        }

                        // Does nothing, so this event leaves the popup open.
                        @Override
                        public void onWayChanged(int way) {

                        }
                    });
                    popup.showPopupWindow();
                }else{
                    //默认支付方式
                    popup = new ConfirmThePayPopup(this, "1");
                    // Same visibility and flag rules as the listener in the first case; a change
                    // to one should be mirrored in the other to keep both entry points consistent.
                    popup.setListener(new ConfirmThePayPopup.PayActionListener() {
                        @Override
                        public void onPaySelected(int position, List<PayPopupBean> payPopupBeans) {

                            payWayLayout.setVisibility(View.GONE);
                            payWayChangeLayout.setVisibility(View.VISIBLE);
                            cardLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            zhzfLayout.setVisibility(View.GONE);
                            payNameText.setText(payPopupBeans.get(position).getWayName());
                            payIcon.setBackgroundResource(payPopupBeans.get(position).getImage());
                            popup.dismiss();
                        }

                        @Override
                        public void onWayChanged(int way) {
                            payWayLayout.setVisibility(View.GONE);
                            payWayChangeLayout.setVisibility(View.VISIBLE);

                            switch (way){
                                case 0:
                                    //微信支付
                                    wechatSelected = true;
                                    cardLayout.setVisibility(View.VISIBLE);
                                    payLayout.setVisibility(View.VISIBLE);
                                    zhzfLayout.setVisibility(View.VISIBLE);
                                    payNameText.setText("微信");
                                    payIcon.setBackgroundResource(R.mipmap.pay_pop_wx_ic);

                                    break;
                                case 1:
                                    //银行卡
                                    wechatSelected = false;
                                    cardLayout.setVisibility(View.VISIBLE);
                                    payLayout.setVisibility(View.GONE);
                                    zhzfLayout.setVisibility(View.GONE);

                                    break;
                                case 2:
                                    wechatSelected = false;

                                    break;
                            }

                            popup.dismiss();
                        }
                    });
                    popup.showPopupWindow();
                }

                break;
                default:
                    break;
        }

    }
}
