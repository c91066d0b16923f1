/*
 * Binds each goods line of an order. It shows the name, the quantity prefixed with "X", the photo
 * via ImageLoader and a specification line built from a JSON map. The price is the promotion price
 * when present, otherwise the regular price. Two optional tags are driven by whether fullMinus and
 * goodsLabelId are empty.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsPlaceOrderApi;

import java.util.Map;

import org.json.JSONException;

import app.util.ImageLoader;
import app.util.JsonUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class GoodsOrderAdapter extends c_2<GoodsPlaceOrderApi.Bean.GoodsBean.GoodsListBean, e_2> {
    public GoodsOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, GoodsPlaceOrderApi.Bean.GoodsBean.GoodsListBean item) {
        helper.Q(R.id.tv_laundry_name, item.getName());
        helper.Q(R.id.quantity, "X" + item.getQuantity());
        ImageView imageView = helper.l(R.id.iv_laundry);
        ImageLoader.loadImage(x, imageView, item.getPhoto());
        String specifications = "";
        // A null or empty specifications string skips parsing and leaves the line empty. On
        // malformed JSON the exception is caught, its stack trace printed, and the line written is
        // whatever was built before the exception.
        if (item.getSpecifications() != null && !item.getSpecifications().equals("")) {
            try {
                Map stringMap = JsonUtils.parseMap(item.getSpecifications());
                for (Object str : stringMap.keySet()) {
                    // Each value is cast to String, so a non-string value throws
                    // ClassCastException. Every value is followed by one space: a map of size "L"
                    // and color "red" gives "L red " in the map's key order.
                    String value = (String) stringMap.get(str);
                    specifications = specifications + value + " ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.Q(R.id.tv_specifications, specifications);
        // An empty promotion price falls back to the regular price; either way one currency sign
        // is prefixed.
        if (item.getPromotionPrice().equals("")) {
            helper.Q(R.id.tv_price, "￥" + item.getPrice());
        } else {
            helper.Q(R.id.tv_price, "￥" + item.getPromotionPrice());
        }

        if (!item.getFullMinus().equals("")) {//满减
            helper.U(R.id.tv_manjian, true);
            helper.Q(R.id.tv_manjian, item.getFullMinus());
        } else {
            helper.U(R.id.tv_manjian, false);
        }
        if (!item.getGoodsLabelId().equals("")) {//热销
            helper.U(R.id.tv_rexiao, true);
            helper.Q(R.id.tv_rexiao, item.getGoodsLabelId());
        } else {
            helper.U(R.id.tv_rexiao, false);
        }
    }
}
