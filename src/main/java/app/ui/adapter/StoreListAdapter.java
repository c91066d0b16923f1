/*
 * Binds storefront rows in item_buffrt_new_popup_list. Name and address are written as given, the
 * km value goes through NumberUtils.formatDistance, and the iv_choose background is choose_true or
 * choose_false according to isSTure(). A row's mark changes only when that row is bound again.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import app.util.NumberUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * Storefronts to pick from: name, address, distance (km holds metres) and whether it is the one
 * chosen (sTure).
 */
public class StoreListAdapter extends c_2<StorefrontListApi.Bean, e_2> {

    public StoreListAdapter() {
        super(R.layout.item_buffrt_new_popup_list);
    }

    @Override
    public void G(e_2 helper, StorefrontListApi.Bean item) {
        helper.Q(R.id.tv_store_name, item.getStore_name());
        helper.Q(R.id.tv_address, item.getStore_address());
        helper.Q(R.id.tv_km, NumberUtils.formatDistance(item.getKm()));
        helper.l(R.id.iv_choose).setBackgroundResource(item.isSTure() ? R.mipmap.choose_true : R.mipmap.choose_false);
    }
}
