/*
 * Binds one address record per row. The status and type fields decide which label, if any, goes to
 * tv_home and tv_type, and which boolean is passed to U for each. The consignee and address fields
 * are joined into two text values for the row helper. Status and type are compared against the
 * AppUrls.AddressTypeConstants values.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;

import app.constants.AppUrls;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class AddressAdapter extends c_2<QueryAddressApi.Bean, e_2> {

    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, QueryAddressApi.Bean item) {
        // c is called on the edit icon before any branch, so it runs for every row whatever its
        // status or type.
        helper.c(R.id.iv_update_address);
        if (item.getStatus().equals(AppUrls.AddressTypeConstants.STATUS_DEFAULT)) {
            helper.Q(R.id.tv_home, "默认");
            helper.U(R.id.tv_home, true);
        } else {
            helper.U(R.id.tv_home, false);
        }
        // A type matching none of the four constants reaches no inner branch, so no call is made
        // for tv_type for that item.
        if (item.getType().equals(AppUrls.AddressTypeConstants.TYPE_NONE)) {
            helper.U(R.id.tv_type, false);
        } else {
            if (item.getType().equals(AppUrls.AddressTypeConstants.TYPE_HOME)) {
                helper.U(R.id.tv_type, true);
                helper.Q(R.id.tv_type, "家");
            } else if (item.getType().equals(AppUrls.AddressTypeConstants.TYPE_COMPANY)) {
                helper.U(R.id.tv_type, true);
                helper.Q(R.id.tv_type, "公司");
            } else if (item.getType().equals(AppUrls.AddressTypeConstants.TYPE_SCHOOL)) {
                helper.U(R.id.tv_type, true);
                helper.Q(R.id.tv_type, "学校");
            }
        }

        // Name and phone are joined with one space, but map title and address on the next line are
        // joined with none: "Park Rd" plus "No. 5" gives "Park RdNo. 5".
        helper.Q(R.id.tv_name_phone, item.getConsignee() + " " + item.getConsignee_mobile());
        helper.Q(R.id.tv_address, item.getMap_title() + item.getAddress());
    }
}
