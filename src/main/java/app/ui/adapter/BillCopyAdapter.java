/*
 * Binds one BillDetailsBean per row, passing its left and right strings for tv_left_s and
 * tv_right_s and handing tv_copy to helper.c. U gets true for tv_copy only on the 订单编号 row, and
 * false for view_line only on the last row.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 账单详情（列表可复制）--适配器类
 */
public class BillCopyAdapter extends c_2<BillDetailsBean, e_2> {

    public BillCopyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, BillDetailsBean item) {
        helper.Q(R.id.tv_left_s, item.getLeftString());
        helper.Q(R.id.tv_right_s, item.getRightString());
        helper.c(R.id.tv_copy);
        if (item.getLeftString().equals("订单编号")) {
            helper.U(R.id.tv_copy, true);
        } else {
            helper.U(R.id.tv_copy, false);
        }
        // With 5 items, only adapter position 4 equals size minus one.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.U(R.id.view_line, false);
        } else {
            helper.U(R.id.view_line, true);
        }
    }
}
