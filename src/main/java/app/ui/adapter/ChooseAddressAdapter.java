/*
 * Binds saved address rows through G. Consignee and mobile are joined with one space for
 * tv_name_phone. Map title and address are joined with no separator for tv_address.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * The saved addresses to choose from: receiver with phone, and the map title joined to the
 * address, as the address list shows them.
 */
public class ChooseAddressAdapter extends c_2<QueryAddressApi.Bean, e_2> {

    public ChooseAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, QueryAddressApi.Bean item) {
        helper.Q(R.id.tv_name_phone, item.getConsignee() + " " + item.getConsignee_mobile());
        helper.Q(R.id.tv_address, item.getMap_title() + item.getAddress());
    }
}
