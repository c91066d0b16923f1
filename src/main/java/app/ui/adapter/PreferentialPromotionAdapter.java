/*
 * Uses item_pregerential_promotion but reads no item data, so only the position matters. Position
 * 0 passes true for cardview_2 and false for cardview_1, and every later position does the
 * reverse.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class PreferentialPromotionAdapter extends c_2<String, e_2> {

    public String str = "卫衣清洗商品名称" +
            "卫衣清洗商品名称" +
            "商品名称" +
            "比您加入购物车时降价了￥5.00";

    public PreferentialPromotionAdapter() {
        super(R.layout.item_pregerential_promotion);
    }

    @Override
    public void G(e_2 helper, String item) {

        if (helper.getAdapterPosition() == 0) {
            helper.U(R.id.cardview_2, true);
            helper.U(R.id.cardview_1, false);
        } else {
            helper.U(R.id.cardview_2, false);
            helper.U(R.id.cardview_1, true);
        }

    }
}
