/*
 * Binds member rows in item_member_data. Mobile and creation date are passed to helper.Q as given,
 * and the two counts are first turned to text with String.valueOf.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.LeagueApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * One member recruited by the group leader per row: phone, join date and the two counts.
 */
public class MemberDataAdapter extends c_2<LeagueApi.Bean.ListBean, e_2> {

    public MemberDataAdapter() {
        super(R.layout.item_member_data);
    }

    @Override
    public void G(e_2 helper, LeagueApi.Bean.ListBean item) {
        helper.Q(R.id.tv_mobile, item.getMobile());
        helper.Q(R.id.tv_created_date, item.getCreatedDate());
        helper.Q(R.id.tv_cou, String.valueOf(item.getCou()));
        helper.Q(R.id.tv_cou_all, String.valueOf(item.getCouAll()));
    }
}
