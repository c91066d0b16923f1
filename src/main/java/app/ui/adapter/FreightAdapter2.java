/*
 * Binds coupon entries for an order. Each row gets a usage-scope text and a store name from the
 * store type, an expiry line, a threshold text and the coupon amount. It also gets a status
 * computed by comparing the order amount given at construction with the coupon's threshold.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;
import app.util.NumberUtils;
import app.util.PriceSpanUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 优惠券列表适配器
 */
public class FreightAdapter2 extends c_2<GoodsPlaceOrderApi.Bean.FreightBean, e_2>{
    public String orderAmount;

    public FreightAdapter2(int layoutResId,String orderAmount) {
        super(layoutResId);
        this.orderAmount=orderAmount;
    }

    @Override
    public void G(e_2 holder, GoodsPlaceOrderApi.Bean.FreightBean item) {
        // Only the type codes "1", "2" and "3" are handled; for any other value nothing is passed
        // for tv_name_sy or tv_name.
        if (item.getStoreType().equals("1")){
            holder.Q(R.id.tv_name_sy,"仅可洗衣商品使用");
            holder.Q(R.id.tv_name,"晨星干洗");
        }else if(item.getStoreType().equals("2")){
            holder.Q(R.id.tv_name_sy,"仅可面包商品使用");
            holder.Q(R.id.tv_name,"麦香烘焙");
        }else if(item.getStoreType().equals("3")){
            holder.Q(R.id.tv_name_sy,"仅可便利店商品使用");
            holder.Q(R.id.tv_name,"便利店");
        }

        holder.Q(R.id.tv_date, "有效期至"+item.getEndTime());
        String man;
        if (item.getCouponPriceMax().equals("")){
            man="无门槛";
        }else {
            man="满"+PriceSpanUtils.trimTrailingZeros(item.getCouponPriceMax())+"元使用";
        }
        holder.Q(R.id.tv_man,man);
        holder.Q(R.id.tv_price, PriceSpanUtils.createSmallYuanPrice(PriceSpanUtils.trimTrailingZeros(item.getCouponPriceMin()),x));
        double po=NumberUtils.parseDoubleOrDefault(orderAmount,0);
        double op=NumberUtils.parseDoubleOrDefault(item.getCouponPriceMax(),0);
        String status;
        // Empty or unparseable amounts count as 0. For example, order 50 against threshold 60
        // gives -10 and the unusable status, while a met threshold shows cancel-use when getTure
        // is true and use-now otherwise.
        if (po-op>=0){
            if (item.getTure()){
                status="取消使用";
            }else {
                status="立即使用";
            }
        }else {
            status="不可使用";
        }
        holder.Q(R.id.tv_lzsy,status);
    }
}
