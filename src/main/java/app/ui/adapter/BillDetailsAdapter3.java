/*
 * Maps each BillDetailsBean to two views: its left and right strings are passed to helper with the
 * tv_left_s and tv_right_s ids, and the caller supplies the layout id.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class BillDetailsAdapter3 extends c_2<BillDetailsBean, e_2> {

    public BillDetailsAdapter3(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, BillDetailsBean item) {

        helper.Q(R.id.tv_left_s, item.getLeftString());
        helper.Q(R.id.tv_right_s, item.getRightString());

    }
}
