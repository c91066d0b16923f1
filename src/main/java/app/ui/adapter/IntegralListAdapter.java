/*
 * Binds ledger records on item_storrd_value_balance_list: explanation, creation date, then the
 * quantity with a sign and colour taken from the direction string fixed at construction, so every
 * row gets the same one. "1" gives a + prefix, e.g. +20 for quantity 20, and passes main_red to
 * the helper; any other value gives - and color_009F0F.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 储值余额列表 ---适配器类
 */
public class IntegralListAdapter extends c_2<IntegralApi.Bean.IntrgralList, e_2> {
    public String direction;
    public IntegralListAdapter(String direction) {
        super(R.layout.item_storrd_value_balance_list);
        this.direction = direction;
    }

    @Override
    public void G(e_2 helper, IntegralApi.Bean.IntrgralList item) {

        helper.Q(R.id.tv_explain, item.getExplain());
        helper.Q(R.id.tv_created_date, item.getCreatedDate());
        if (direction.equals("1")) {
            helper.Q(R.id.tv_quantity, "+" + item.getQuantity());
            helper.R(R.id.tv_quantity, x.getResources().getColor(R.color.main_red));
        } else {
            helper.Q(R.id.tv_quantity, "-" + item.getQuantity());
            helper.R(R.id.tv_quantity, x.getResources().getColor(R.color.color_009F0F));
        }
    }
}
