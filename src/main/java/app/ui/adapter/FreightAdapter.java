/*
 * Binds freight coupon rows: tv_date gets 有效期至 plus the end time, tv_name the coupon name,
 * tv_price 全免 when getCouponPriceMax is empty or else that value run through trimTrailingZeros and
 * createSmallYuanPrice, and tv_lzsy 取消使用 or 立即使用 depending on getTure.
 */
package app.ui.adapter;

import app.util.PriceSpanUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 选择购物券--适配器类
 */
public class FreightAdapter extends c_2<GoodsPlaceOrderApi.Bean.FreightBean, e_2> {
    public FreightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, GoodsPlaceOrderApi.Bean.FreightBean item) {
        helper.Q(R.id.tv_date, "有效期至" + item.getEndTime());
        helper.Q(R.id.tv_name, item.getCouponName());
        helper.Q(R.id.tv_price, item.getCouponPriceMax().equals("") ? "全免" : PriceSpanUtils.createSmallYuanPrice(PriceSpanUtils.trimTrailingZeros(item.getCouponPriceMax()), x));
        helper.Q(R.id.tv_lzsy, item.getTure() ? "取消使用" : "立即使用");
    }
}
