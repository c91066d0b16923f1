/*
 * Binds each goods line of an order being paid: name, status, quantity after an X, the photo
 * through ImageLoader, a specification line and the price after ￥.
 */
package app.ui.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;
import app.util.JsonUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.Map;

import org.json.JSONException;

/**
 * 支付订单的商品适配器
 */
public class PaymentGoodsAdapter extends c_2<GoPaymentApi.Bean.DetailsBean, e_2> {
    public PaymentGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, GoPaymentApi.Bean.DetailsBean item) {
        helper.Q(R.id.tv_laundry_name, item.getName());
        helper.Q(R.id.tv_state_shuixi, item.getOrder_goods_status());//洗护
        helper.Q(R.id.quantity, "X" + item.getGoods_amount());//数量
        ImageView imageView = helper.l(R.id.iv_laundry);
        ImageLoader.loadImage(x, imageView, item.getPhoto());
        //处理详细
        String desc = "";
        // Specifications arrive as JSON text whose values are joined, each followed by a space, in
        // the parsed map's key-set order, e.g. {"c":"red","s":"L"} can give "red L ". Null text,
        // or a JSONException, which only parseMap can throw here, leaves the line empty.
        if (item.getSpecifications() != null) {
            try {
                Map<String, String> nameList = JsonUtils.parseMap(item.getSpecifications());
                for (String key : nameList.keySet()) {
                    desc = desc + nameList.get(key) + " ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.Q(R.id.tv_specifications, desc);
        helper.Q(R.id.tv_price, "￥" + item.getGoods_price());
    }
}
