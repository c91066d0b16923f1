/*
 * Shows POI addresses: the detail address in one text, and the province, city, district and text
 * joined with no separator in another, so "A", "B", "C" give "ABC".
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;

import app.model.PoiAddress;
import d.g.a.c.a.e_2;

public class ReceiverAddressAdapter extends d.g.a.c.a.c_2<PoiAddress, e_2> {

    public ReceiverAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, PoiAddress item) {
        helper.Q(R.id.tv_detailAddress, item.getDetailAddress());
        helper.Q(R.id.tv_content, item.getProvince() + item.getCity() + item.getDistrict() + item.getText());
    }
}
