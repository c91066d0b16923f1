/*
 * Binds full-reduction promotion goods, using its own fixed layout. The price display depends on
 * promotionPrice. When it is empty or equal to the regular price, only the regular price is shown
 * and the struck-through view is hidden. When it differs, the regular price appears struck through
 * in tv_money_zhe_2 and the promotion price is shown with no currency sign. The full-minus and
 * label strings each pass a flag to U based on whether they are empty, and the photo goes through
 * ImageLoader.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FullListApi;

import app.util.ImageLoader;
import app.util.NumberUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class FullReductionAdapter extends c_2<FullListApi.Bean.GoodsBean, e_2> {
    public FullReductionAdapter() {
        super(R.layout.item_full_reduction_promotion);
    }

    @Override
    public void G(e_2 helper, FullListApi.Bean.GoodsBean item) {
        helper.c(R.id.iv_add_shop_2);
        TextView textView = helper.l(R.id.tv_money_zhe_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getPromotionPrice().equals("")) {
            textView.setVisibility(View.GONE);
            helper.Q(R.id.tv_price_2, "￥" + item.getPrice());
        } else {
            // Example: price "20" with promotion "15" shows "￥20" struck through and "15";
            // promotion "20" shows only "￥20".
            if (!item.getPromotionPrice().equals(item.getPrice())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("￥" + item.getPrice());
                helper.Q(R.id.tv_price_2, item.getPromotionPrice() + "");
            } else {
                textView.setVisibility(View.GONE);
                helper.Q(R.id.tv_price_2, "￥" + item.getPrice());
            }
        }
        if (!item.getFullMinus().equals("")) {//满减
            helper.U(R.id.tv_manjian_2, true);
            helper.Q(R.id.tv_manjian_2, item.getFullMinus());
        } else {
            helper.U(R.id.tv_manjian_2, false);
        }

        helper.Q(R.id.tv_laundry_name_2, item.getName());
        if (!item.getGoodsLabelId().equals("")) {//热销
            helper.U(R.id.tv_rexiao_2, true);
            helper.Q(R.id.tv_rexiao_2, item.getGoodsLabelId());
        } else {
            helper.U(R.id.tv_rexiao_2, false);
        }
        // salesVolume is turned into a string before formatWanCount, whatever its declared type.
        helper.Q(R.id.tv_sale_num_2, "销量" + NumberUtils.formatWanCount(item.getSalesVolume() + ""));
        ImageView imageView = helper.l(R.id.iv_laundry_2);
        ImageLoader.loadImage(x, imageView, item.getPhoto());
    }
}
