/*
 * Binds coupon rows for a list whose mode comes from couponType. The created date picks the
 * styling: an empty date runs remove, and any other value runs used. Mode "2" derives the shop
 * name, usage note, threshold text and price span from store type and the two price fields. Other
 * modes pass false to U for tv_man and show the coupon name with either a price or a fixed label.
 * A click on the action button opens a store screen only for unused coupons.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CouponListApi;

import app.home.HomeFragment;
import app.util.DateUtil;
import app.util.PriceSpanUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class CouponAdapter extends c_2<CouponListApi.Bean, e_2> {

    /**
     * Read on every bind, so a value set through setCouponType affects only rows bound after the
     * change.
     */
    public String couponType;

    public CouponAdapter(int layoutResId, String couponType) {
        super(layoutResId);
        this.couponType = couponType;
    }

    @Override
    public void G(e_2 helper, CouponListApi.Bean bean) {
        Context context = x;
        String price="";

        String s="";

        // An empty created date marks the coupon unused; any non-empty value lands in the used
        // branch below.
        if (bean.getCreated_date().equals("")) {//未使用
            remove(helper,context);
            helper.Q(R.id.tv_lzsy,"去使用");
        } else {
            if (!bean.getCreated_date().equals("")) {//已使用
                used(helper,context);
                helper.Q(R.id.tv_lzsy,"已使用");
            } else {
                if ((DateUtil.toTimestamp(bean.getEnd_time()) - DateUtil.toTimestamp(bean.getDate_time())) > 0) {//已过期
                    used(helper,context);
                   helper.Q(R.id.tv_lzsy,"已过期");
                }
            }
        }

        // In mode "2", coupon_price_max is the spending threshold and coupon_price_min is the
        // amount shown as the price.
        if (couponType.equals("2")) {
            helper.Q(R.id.tv_date,"有效期至"+bean.getEnd_time());
            // Store type "4", or any unknown type, clears tv_name and tv_name_sy for this
            // row.
            if (bean.getStore_type().equals("1")) {//洗衣
                helper.Q(R.id.tv_name_sy,"仅可洗衣商品使用");
                helper.Q(R.id.tv_name,"白云净坊");
            } else if(bean.getStore_type().equals("2")){//面包
                helper.Q(R.id.tv_name_sy,"仅可面包商品使用");
                helper.Q(R.id.tv_name,"麦香烘焙");
            }else if (bean.getStore_type().equals("3")) {//便利店
                helper.Q(R.id.tv_name_sy,"仅可便利店商品使用");
                helper.Q(R.id.tv_name,"便利店");
            } else {//兑换专区
                helper.Q(R.id.tv_name_sy,"");
                helper.Q(R.id.tv_name,"");
            }
            if(bean.getCoupon_price_max().equals("")){
                s="无门槛";
            }else{
                // The threshold goes through trimTrailingZeros before being wrapped in the fixed
                // prefix and suffix; an empty maximum gives the no-threshold label instead.
                s="满"+PriceSpanUtils.trimTrailingZeros(bean.getCoupon_price_max())+"元使用";
            }
            helper.Q(R.id.tv_man, s);
            // price holds the minimum here and the maximum in the other mode; either way it passes
            // through trimTrailingZeros and then createSmallYuanPrice.
            price=bean.getCoupon_price_min();
            helper.Q(R.id.tv_price,PriceSpanUtils.createSmallYuanPrice(PriceSpanUtils.trimTrailingZeros(price),x));

        } else {
            helper.U(R.id.tv_man,false);
            helper.Q(R.id.tv_date,"有效期至"+bean.getEnd_time());
            helper.Q(R.id.tv_name,bean.getCoupon_name());
            // Outside mode "2", an empty maximum is shown as a fixed text label rather than a
            // price.
            if(bean.getCoupon_price_max().equals("")){
                helper.Q(R.id.tv_price,"全免");
            }else{
                price=bean.getCoupon_price_max();
                helper.Q(R.id.tv_price,PriceSpanUtils.createSmallYuanPrice(PriceSpanUtils.trimTrailingZeros(price),x));
            }
        }

        // The listener reads bean at tap time and acts only when the created date is empty. Store
        // types "1" and "2" both call startLaundryActivity, with codes "3" and "1" respectively,
        // and "3" calls startConvenienceStoreActivity. Type "4" or any other value does nothing.
        helper.C(R.id.tv_lzsy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getCreated_date().equals("")) {//未使用
                    if(bean.getStore_type().equals("1")){
                        HomeFragment.startLaundryActivity(x, "3", null, "", null);
                    } else if(bean.getStore_type().equals("2")){
                        HomeFragment.startLaundryActivity(x, "1", null, "", null);
                    } else if(bean.getStore_type().equals("3")){
                        HomeFragment.startConvenienceStoreActivity(x, "");
                    }else if(bean.getStore_type().equals("4")){
                        //兑换专区
                    }
                }
            }
        });
    }


    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * used and remove touch the same ids: colours for tv_price, tv_lzsy and tv_man, plus the
     * backgrounds of rel_right and tv_lzsy. Each bind calls exactly one of them, so both styles
     * cover the same views.
     */
    public void used(e_2 helper, Context context) {
        helper.R(R.id.tv_price,  ContextCompat.getColor(context, R.color.voucher_b9b9b9));
        helper.R(R.id.tv_lzsy,  ContextCompat.getColor(context, R.color.white));
        helper.R(R.id.tv_man,  ContextCompat.getColor(context, R.color.voucher_b9b9b9));
        RelativeLayout relativeLayout = helper.l(R.id.rel_right);
        relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.background_circle__voucher_2_8dp));
        TextView tv_lzsy = helper.l(R.id.tv_lzsy);
        tv_lzsy.setBackground(context.getResources().getDrawable(R.drawable.background_circle__voucher_3_7dp));
    }

    /**
     * Called from the unused branch. It applies the white and main_black colour resources, the
     * voucher_1 background for rel_right and the white background for the button.
     */
    public void remove(e_2 helper,Context context){
        helper.R(R.id.tv_price,  ContextCompat.getColor(context, R.color.white));
        helper.R(R.id.tv_lzsy,  ContextCompat.getColor(context, R.color.main_black));
        helper.R(R.id.tv_man, ContextCompat.getColor(context, R.color.white));
        helper.R(R.id.tv_man,  ContextCompat.getColor(context, R.color.white));
        RelativeLayout relativeLayout = helper.l(R.id.rel_right);
        relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.background_circle__voucher_1_8dp));
        TextView tv_lzsy = helper.l(R.id.tv_lzsy);
        tv_lzsy.setBackground(context.getResources().getDrawable(R.drawable.background_circle__white_7dp));
    }

}
