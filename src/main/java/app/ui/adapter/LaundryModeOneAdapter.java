/*
 * Binds one goods item into a layout with two parallel variants, rel_one and rel_two, filling both
 * so that layoutStyle only picks which one gets the true flag. priceMode 1 is cash pricing with a
 * struck-through original price, promotion price and full-minus tag. Any other value is points
 * pricing with the 积分 suffix and a specification summary. Name, label, sales count and photo are
 * filled in every mode. Both switches are fields read at bind time, so setter changes reach a row
 * only when it is bound again.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;

import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.NumberUtils;
import common.StringUtils;
import d.g.a.c.a.e_2;

import java.util.Map;

import org.json.JSONException;

public class LaundryModeOneAdapter extends d.g.a.c.a.c_2<FindGoodListApi.Bean, e_2> {

    /**
     * 1 passes true for rel_one and false for rel_two. Any other value swaps the two.
     */
    public int layoutStyle = 1;
    /**
     * 1 selects cash pricing. Any other value selects points pricing.
     */
    public int priceMode = 1;

    public LaundryModeOneAdapter() {
        super(R.layout.item_app_laundry_mode_one);
    }

    @Override
    public void G(e_2 helper, final FindGoodListApi.Bean item) {

        RelativeLayout rel_one = helper.l(R.id.rel_one);

        //判断当前处于哪一项，并设置具体的背景色
        if (helper.getAdapterPosition() == 0) {
            // Position 0 gets the half_bom_circle background and every later position gets the
            // full circle one. Only rel_one receives this background.
            rel_one.setBackground(x.getResources().getDrawable(R.drawable.background_half_bom_circle_white_7dp));
        } else {
            rel_one.setBackground(x.getResources().getDrawable(R.drawable.background_circle__white_7dp));
        }

        helper.c(R.id.iv_add_shop);
        helper.c(R.id.iv_add_shop_2);
        helper.c(R.id.tv_manjian);
        helper.c(R.id.tv_manjian_2);


        TextView tv_money_zhe = helper.l(R.id.tv_money_zhe);
        // Strike-through is applied to both original-price views on every bind, whatever the mode.
        tv_money_zhe.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tv_money_zhe_2 = helper.l(R.id.tv_money_zhe_2);
        tv_money_zhe_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // In this branch, getPromotion_price, getPrice and getFull_minus must be non-null, because
        // equals is called on them. An empty string means absent.
        if (priceMode == 1) {
            //判断是否有促销价格
            if (item.getPromotion_price().equals("")) {
                //没有促销价格时，隐藏划线价格，只显示原价
                tv_money_zhe.setVisibility(View.GONE);
                tv_money_zhe_2.setVisibility(View.GONE);
                // With no promotion, the original price is shown with a ￥ prefix, so price "25"
                // gives "￥25".
                helper.Q(R.id.tv_price, "￥" + item.getPrice());
                helper.Q(R.id.tv_price_2, "￥" + item.getPrice());
            } else {
                // When the promotion differs from the price, the struck views get the original
                // price and the main price ids get the promotion price. For example, price "30"
                // with promotion "25" gives struck "￥30" and main "25".
                if (!item.getPromotion_price().equals(item.getPrice())) {
                    // An empty original price hides the struck-through views, since there is
                    // nothing to strike.
                    if (item.getPrice().equals("")) {
                        tv_money_zhe.setVisibility(View.GONE);
                        tv_money_zhe_2.setVisibility(View.GONE);
                    } else {
                        tv_money_zhe.setVisibility(View.VISIBLE);
                        tv_money_zhe_2.setVisibility(View.VISIBLE);
                    }
                    tv_money_zhe.setText(StringUtils.newBuilder("￥")
                            .append(item.getPrice()).toString());
                    tv_money_zhe_2.setText("￥" + item.getPrice());
                    helper.Q(R.id.tv_price, "" + item.getPromotion_price());
                    helper.Q(R.id.tv_price_2, "" + item.getPromotion_price());
                } else {
                    // A promotion equal to the price is treated the same as having no promotion.
                    tv_money_zhe.setVisibility(View.GONE);
                    tv_money_zhe_2.setVisibility(View.GONE);
                    helper.Q(R.id.tv_price, "￥" + item.getPrice());
                    helper.Q(R.id.tv_price_2, "￥" + item.getPrice());
                }
            }

            //处理满减

            if (!item.getFull_minus().equals("")) {
                // Non-empty full_minus text is passed to both tag ids with flag true. Empty text
                // passes false.
                helper.U(R.id.tv_manjian, true);
                helper.U(R.id.tv_manjian_2, true);
                helper.Q(R.id.tv_manjian, item.getFull_minus());
                helper.Q(R.id.tv_manjian_2, item.getFull_minus());
            } else {
                helper.U(R.id.tv_manjian, false);
                helper.U(R.id.tv_manjian_2, false);
            }

        } else {
            // Points mode sets both tv_price and tv_price_2, like the cash branches.
            tv_money_zhe.setVisibility(View.GONE);
            tv_money_zhe_2.setVisibility(View.GONE);
            helper.Q(R.id.tv_price, item.getPrice() + "积分");
            helper.Q(R.id.tv_price_2, item.getPrice() + "积分");

            // Points mode passes false for the full-minus, sales, cart and hot-label ids, and true
            // for the specification and tv_by ids.
            helper.U(R.id.tv_manjian, false);
            helper.U(R.id.tv_manjian_2, false);

            helper.U(R.id.tv_sale_num, false);
            helper.U(R.id.tv_sale_num_2, false);
            helper.U(R.id.iv_add_shop, false);
            helper.U(R.id.iv_add_shop_2, false);

            helper.U(R.id.tv_rexiao, false);
            helper.U(R.id.tv_rexiao_2, false);

            helper.U(R.id.tv_specifications, true);
            helper.U(R.id.tv_specifications_2, true);

            helper.U(R.id.tv_by, true);
            helper.U(R.id.tv_by_2, true);

            //处理规格
            String zonghe = "";
            // Same summary as elsewhere: JSON object values joined with trailing spaces. It stays
            // empty on null or a parse failure.
            if (item.getSpecifications() != null) {
                try {
                    Map<String, String> map = JsonUtils.parseMap(item.getSpecifications());
                    for (String key : map.keySet()) {
                        zonghe += map.get(key) + " ";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            helper.Q(R.id.tv_specifications, zonghe);
            helper.Q(R.id.tv_specifications_2, zonghe);

        }


        if (layoutStyle == 1) {
            helper.U(R.id.rel_one, true);
            helper.U(R.id.rel_two, false);
        } else {
            helper.U(R.id.rel_one, false);
            helper.U(R.id.rel_two, true);
        }

        //商品名称
        helper.Q(R.id.tv_laundry_name, item.getName());
        helper.Q(R.id.tv_laundry_name_2, item.getName());

        //处理标签
        if (!item.getGoods_label_id().equals("")) {
            // This runs after the price block, so it sets the final tv_rexiao flags in both modes.
            helper.U(R.id.tv_rexiao, true);
            helper.U(R.id.tv_rexiao_2, true);
            helper.Q(R.id.tv_rexiao, item.getGoods_label_id());
            helper.Q(R.id.tv_rexiao_2, item.getGoods_label_id());
        } else {
            helper.U(R.id.tv_rexiao, false);
            helper.U(R.id.tv_rexiao_2, false);
        }

        //处理销量
        helper.Q(R.id.tv_sale_num, StringUtils.newBuilder("销量").append(NumberUtils.formatWanCount("" + item.getSales_volume())).toString());
        // Sales volume is turned into a string, formatted by NumberUtils.formatWanCount and
        // prefixed with 销量. Both variants build the same text.
        helper.Q(R.id.tv_sale_num_2, "销量" + NumberUtils.formatWanCount("" + item.getSales_volume()));

        ImageView iv_laundry = helper.l(R.id.iv_laundry);
        ImageView iv_laundry_2 = helper.l(R.id.iv_laundry_2);
        //处理图片
        ImageLoader.loadImage(x, iv_laundry, item.getPhoto());
        ImageLoader.loadImage(x, iv_laundry_2, item.getPhoto());
    }

    /**
     * Only rows bound after this call use the new mode.
     */
    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }
}
