/*
 * Lists coupons for an order amount in a bottom sheet. A tapped coupon is passed on by position
 * only if the amount reaches the coupon's threshold; otherwise a not-available message is raised.
 * The amount is a string fixed at construction and also given to the adapter, and updateCoupons
 * replaces the list while leaving the amount unchanged.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;

import d.n.g.k_2;

import app.ui.adapter.FreightAdapter2;

import app.util.AnimUtils;
import app.util.NumberUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CouponsPopup extends BasePopupWindow {

    private Context context;
    public List<GoodsPlaceOrderApi.Bean.FreightBean> coupons;
    public FreightAdapter2 adapter;
    public CouponSelectListener listener;
    private int maskColor = Color.parseColor("#45000000");
    /**
     * Parsed as a double on each tap; a value that fails to parse counts as 0.0, which turns down
     * every coupon whose threshold is above zero.
     */
    public String amount;

    public CouponsPopup(Context context, List<GoodsPlaceOrderApi.Bean.FreightBean> coupons, String amount) {
        super(context);
        setContentView(createPopupById(R.layout.pop_coupons_layout));
        this.context = context;
        this.coupons = coupons;
        this.amount = amount;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycleCoupon = findViewById(R.id.recycle_coupon);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycleCoupon.getLayoutParams();
        // With three or more coupons the list gets a fixed height of 645 pixels; with fewer, it
        // keeps its layout height.
        if (coupons.size() >= 3) {
            layoutParams.height = 645;
        }
        ImageView tvCuo = findViewById(R.id.tv_cuo);

        adapter = new FreightAdapter2(R.layout.item_coupon_popup_list, amount);
        recycleCoupon.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycleCoupon.setAdapter(adapter);
        adapter.v1(coupons);
        adapter.notifyDataSetChanged();

        tvCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // With no listener, a tap neither selects a coupon nor shows the message.
                if (listener != null) {
                    // The threshold is read from the adapter's data, not from the coupons field.
                    // Equal values pass: an amount of "60" with a max of "60" gives 0 and is
                    // accepted, while "50" with "60" gives -10 and is rejected.
                    if ((NumberUtils.parseDoubleOrDefault(amount, 0.0) -
                            NumberUtils.parseDoubleOrDefault(CouponsPopup.this.adapter.getData().get(position).getCouponPriceMax(), 0.0))
                            >= 0) {
                        listener.onCouponSelected(position);
                    } else {
                        // The message uses the raw getCouponPriceMax string, so in the rejected
                        // example above it reads "不满60不可用", and that text is passed to k_2.u.
                        k_2.u(new StringBuilder()
                                .append("不满")
                                .append(CouponsPopup.this.adapter.getData().get(position).getCouponPriceMax())
                                .append("不可用")
                                .toString());
                    }

                }
            }
        });
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimUtils.translateXAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0f, 0.0f, 500);
    }

    public interface CouponSelectListener {
        void onCouponSelected(int position);
        void onCancel();
    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both the field and the adapter's list; the amount used by the threshold check stays
     * the one given at construction.
     */
    public void updateCoupons(List<GoodsPlaceOrderApi.Bean.FreightBean> coupons) {
        this.coupons = coupons;
        adapter.v1(coupons);
        adapter.notifyDataSetChanged();
    }
}
