/*
 * Binds BillDetailsBean rows. The G override passes each item's left and right strings to helper.Q
 * under tv_left_s and tv_right_s, in the layout whose id the constructor receives.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * Two-column rows of key and value for bill details, in a layout supplied by the caller.
 */
public class BillDetailAdapter extends c_2<BillDetailsBean, e_2> {

    public BillDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, BillDetailsBean item) {
        helper.Q(R.id.tv_left_s, item.getLeftString());
        helper.Q(R.id.tv_right_s, item.getRightString());
    }
}
