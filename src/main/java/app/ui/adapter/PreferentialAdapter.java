/*
 * Rows inflate item_preferential_promotion. Binding passes only the rel_zd id to the holder and
 * does not read the string item.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 优惠促销列表适配器
 */
public class PreferentialAdapter extends c_2<String, e_2>{

    public PreferentialAdapter() {
        super(R.layout.item_preferential_promotion);
    }

    @Override
    public void G(e_2 holder, String item) {
        holder.c(R.id.rel_zd);
    }
}
