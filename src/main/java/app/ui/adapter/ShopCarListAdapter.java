/*
 * Binds a cart row with no checkbox: the photo, name and quantity, and a specification line joined
 * from JSON values. The price shown is the promotion price when non-empty, otherwise the regular
 * price. Unlike CheckableShopCarAdapter, it shows no price-drop notice. It gives the half-rounded
 * background to position 1 rather than position 0.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ImageLoader;
import app.util.JsonUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.Map;

import org.json.JSONException;

public class ShopCarListAdapter extends c_2<MeiYiShopCardApi.Bean.CartListBean, d.g.a.c.a.e_2> {


    public ShopCarListAdapter() {
        super(R.layout.item_shop_car_adapter);
    }


    @Override
    public void G(e_2 helper, MeiYiShopCardApi.Bean.CartListBean data) {
        helper.c(R.id.lin_jian);
        helper.c(R.id.lin_jia);
        helper.c(R.id.lin_num);
        ImageView iv = helper.l(R.id.iv_shop);
        ImageLoader.loadImage(x, iv, data.getPhoto());
        LinearLayout linearLayout = helper.l(R.id.lin_shop_car);
        helper.Q(R.id.tv_name, data.getName());
        helper.Q(R.id.tv_num, data.getQuantity() + "");
        String content = "";
        // Only null is skipped, so an empty string still goes to parseMap. If that throws
        // JSONException, content stays empty and an empty string goes to Q for tv_specifications.
        if (data.getSpecifications() != null) {
            try {
                Map<String, String> guiGe = JsonUtils.parseMap(data.getSpecifications());
                for (String key : guiGe.keySet()) {
                    content += guiGe.get(key) + " ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.Q(R.id.tv_specifications, content);

        // getPromotionPrice() must not be null here because equals is called on it. An empty
        // promotion price selects the regular price.
        if (data.getPromotionPrice().equals("")) {
            helper.Q(R.id.tv_price, "￥" + data.getPrice());
        } else {
            helper.Q(R.id.tv_price, "￥" + data.getPromotionPrice());
        }

        // Both branches set a drawable, so a recycled row always takes the one that matches its
        // current position.
        if (helper.getAdapterPosition() == 1) {
            linearLayout.setBackground(x.getResources().getDrawable(R.drawable.background_half_bom_circle_white_7dp));
        } else {
            linearLayout.setBackground(x.getResources().getDrawable(R.drawable.background_circle__white_7dp));
        }
    }
}
