/*
 * Builds a bottom payment sheet for an order: it shows the order amount, a fixed list of three
 * payment methods and, when the caller supplies any, a list of goods cards. The constructor fills
 * payList, stores the inputs and calls initViews, which looks up the views and hands off to
 * bindData to populate both RecyclerViews and register row callbacks. Selections are forwarded to
 * the PayListener read at click time. The popup itself neither pays nor applies discounts, and the
 * discount text starts empty.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsCardListApi;
import com.talrarex.xbsh.lxsh.http.model.bean.PayPopupBean;

import app.ui.adapter.GoodsCardAdapter;
import app.ui.adapter.PayWayAdapter;
import app.util.AnimUtils;
import app.util.NumberUtils;
import d.g.a.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FeiWuPayPopup extends BasePopupWindow implements View.OnClickListener {
    public List<PayPopupBean> payList = new ArrayList<>();
    public List<GoodsCardListApi.Bean> cardList;
    public PayWayAdapter payAdapter;
    public PayListener listener;

    public GoodsCardAdapter cardAdapter;

    public RecyclerView payRecycler, cardRecycler;
    public ImageView closeButton,cardCloseButton;
    public TextView totalPriceText,discountPriceText;
    public LinearLayout cardPayLayout;

    public String orderAmount;

    private Context context;
    private int newColor = Color.parseColor("#45000000");

    public FeiWuPayPopup(Context context, List<GoodsCardListApi.Bean> cardList, String orderAmount) {
        super(context);
        setContentView(createPopupById(R.layout.pop_feiwu_pay_layout));

        // The order of these adds matters: the adapter is given payList, so a row's position
        // indexes this list and maps positions 0 to 2 to method codes "1" to "3".
        payList.add(new PayPopupBean("微信支付", "1", R.mipmap.pay_pop_wx_ic));
        payList.add(new PayPopupBean("支付宝支付", "2", R.mipmap.pay_pop_zfb));
        payList.add(new PayPopupBean("云闪付支付", "3", R.mipmap.pay_pop_ysf_ic));

        this.cardList = cardList;
        this.orderAmount = orderAmount;
        this.context = context;

        newColor = Color.argb(63, Color.red(newColor),
                Color.green(newColor), Color.blue(newColor));
        setBackgroundColor(newColor);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        totalPriceText = findViewById(R.id.tv_ddje);
        discountPriceText = findViewById(R.id.tv_zk_price);
        payRecycler = findViewById(R.id.recycle_pop_pay);
        cardRecycler = findViewById(R.id.recycle_pop_pay_card);
        cardPayLayout = findViewById(R.id.lin_card_pay);
        closeButton = findViewById(R.id.tv_cuo);
        cardCloseButton = findViewById(R.id.tv_cuo_card);
        cardCloseButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        bindData();
    }

    private void bindData(){
        totalPriceText.setText("订单金额：￥" + orderAmount);
        discountPriceText.setText("");


        // cardList must be non-null. With at least one card, the card section is shown and its own
        // close image, tv_cuo_card, replaces tv_cuo; with none, only tv_cuo is visible, so exactly
        // one close image shows either way.
        if (cardList.size()>0){
            cardPayLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            cardCloseButton.setVisibility(View.VISIBLE);
        }else{
            cardPayLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            cardCloseButton.setVisibility(View.GONE);
        }

        payAdapter = new PayWayAdapter(R.layout.item_pay_child_layout);
        payRecycler.setLayoutManager(new LinearLayoutManager(context) {
        });
        payRecycler.setAdapter(payAdapter);
        payAdapter.v1(payList);

        cardAdapter = new GoodsCardAdapter(R.layout.item_feiwu_pay_card_popup_layout,orderAmount);
        cardRecycler.setLayoutManager(new LinearLayoutManager(context) {
        });
        cardRecycler.setAdapter(cardAdapter);
        cardAdapter.v1(cardList);


        // Passes the whole payList along with the position, so the listener reads the chosen
        // method's code and label itself.
        payAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener!=null){
                    listener.onPaySelected(position,payList);
                }
            }
        });

        cardAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                if (listener!=null){
                    // A discount string that fails to parse becomes 0.0 and scales to 0, so it
                    // goes to onDiscountCardSelected. A discount of 1 scales to 10.0, and the card
                    // counts as having no discount only if formatDecimalDown renders that value as
                    // exactly "10".
                    double discountRate = NumberUtils.parseDoubleOrDefault(cardAdapter.getData().get(position).getDiscount(), 0.0);
                    String fullDiscountRate = NumberUtils.formatDecimalDown(discountRate * 10.0); // 转为全折格式
                    if (fullDiscountRate.equals("10")){
                        listener.onNoDiscountCardSelected(position);
                    }else {
                        listener.onDiscountCardSelected(position);
                    }

                }
            }
        });


    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both close images only dismiss; just one of them is visible at a time, depending on
        // whether any cards were supplied.
        switch (v.getId()){
            case R.id.tv_cuo:
            case R.id.tv_cuo_card:
                dismiss();
                break;

        }
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0F, 0.0F, 500);
    }

    /**
     * One callback reports a payment-method tap; the other two report a card tap, split by whether
     * the card's discount scales to exactly "10".
     */
    public interface PayListener {
        void onPaySelected(int position, List<PayPopupBean> popupBeans);
        void onDiscountCardSelected(int position);
        void onNoDiscountCardSelected(int position);
    }
}
