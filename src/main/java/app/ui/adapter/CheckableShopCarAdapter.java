/*
 * Binds one cart entry per row. G loads the photo, passes the name, quantity, a specification line
 * built from a JSON object and a price to Q, and shows a price-drop notice when the price has
 * fallen. The price is the promotion price when that is non-empty, otherwise the regular price. A
 * checkbox is set from isTure(), and toggling it notifies the single OnItemChangeListener stored
 * by setOnItemChangeListener. That callback has no arguments, so the receiver must work out which
 * row changed and its new state. The row at position 0 gets a different background drawable from
 * every other row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.NumberUtils;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.Map;

import org.json.JSONException;

public class CheckableShopCarAdapter extends c_2<MeiYiShopCardApi.Bean.CartListBean, d.g.a.c.a.e_2> {

    /**
     * Holds at most one listener. The setter replaces any earlier one, and null is allowed because
     * the handler checks for it before calling.
     */
    public OnItemChangeListener itemChangeListener;

    public CheckableShopCarAdapter() {
        super(R.layout.item_shopcar_list);
    }

    @Override
    public void G(e_2 helper, MeiYiShopCardApi.Bean.CartListBean data) {

        helper.c(R.id.checkbox_child);
        helper.c(R.id.lin_jian);
        helper.c(R.id.lin_jia);
        helper.c(R.id.lin_num);
        CheckBox checkBox = helper.l(R.id.checkbox_child);
        checkBox.setChecked(data.isTure());
        // The handler only notifies; nothing here writes the new checked state back into data.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (itemChangeListener != null)
                    itemChangeListener.onItemChanged();
            }
        });
        ImageView iv = helper.l(R.id.iv_shop);
        ImageLoader.loadImage(x, iv, data.getPhoto());
        LinearLayout linearLayout = helper.l(R.id.lin_shop_car);
        helper.Q(R.id.tv_name, data.getName());
        helper.Q(R.id.tv_num, data.getQuantity() + "");
        String content = "";
        if (!data.getSpecifications().equals("")) {
            if (data.getSpecifications() != null) {
                try {
                    // Values are joined in the map's key iteration order, each followed by a
                    // space: an object whose values are red and L gives "red L ". If parseMap
                    // throws, content stays empty, because nothing has been appended before the
                    // exception.
                    Map<String, String> guiGe = JsonUtils.parseMap(data.getSpecifications());
                    for (String key : guiGe.keySet()) {
                        content += guiGe.get(key) + " ";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty specifications value sets empty text, so a recycled row does not show the
        // previous item's specs.
        helper.Q(R.id.tv_specifications, content);
        TextView tv_b = helper.l(R.id.tv_b);

        if (data.getPromotionPrice().equals("")) {
            helper.Q(R.id.tv_price, "￥" + data.getPrice());
            // The drop is the cart-time price minus the current price, with 0.0 passed as the
            // default for each. Example: a shopcar price of 12.5 and a price of 10 give 2.5, so
            // tv_b becomes visible. A difference of zero or less hides tv_b with GONE.
            double priceDrop = NumberUtils.parseDoubleOrDefault(data.getShopcarPrice(), 0.0) - NumberUtils.parseDoubleOrDefault(data.getPrice(), 0.0);

            if (priceDrop > 0) {
                tv_b.setVisibility(View.VISIBLE);
                helper.Q(R.id.tv_b, "此商品比加入购物车时降价" + priceDrop + "元");
            } else {
                tv_b.setVisibility(View.GONE);
            }


        } else {
            helper.Q(R.id.tv_price, "￥" + data.getPromotionPrice());
            // The same comparison is made against the promotion price, but a non-positive drop
            // makes tv_b INVISIBLE. INVISIBLE keeps the view's layout space, whereas GONE in the
            // regular-price branch removes it.
            double priceDrop = NumberUtils.parseDoubleOrDefault(data.getShopcarPrice(), 0.0) - NumberUtils.parseDoubleOrDefault(data.getPromotionPrice(), 0.0);
            if (priceDrop > 0) {
                tv_b.setVisibility(View.VISIBLE);
                helper.Q(R.id.tv_b, "此商品比加入购物车时降价" + priceDrop + "元");
            } else {
                tv_b.setVisibility(View.INVISIBLE);

            }
        }

        // Both branches set a background, so a recycled row always takes the drawable that matches
        // its current position.
        if (helper.getAdapterPosition() == 0) {
            linearLayout.setBackground(x.getResources().getDrawable(R.drawable.background_half_bom_circle_white_7dp));
        } else {
            linearLayout.setBackground(x.getResources().getDrawable(R.drawable.background_circle__white_7dp));
        }
    }

    /**
     * The callback carries neither the position nor the checked state.
     */
    public interface OnItemChangeListener {
        public void onItemChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }
}
