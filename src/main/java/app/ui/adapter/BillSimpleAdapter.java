package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 账单详情（列表）--适配器类
 */
public class BillSimpleAdapter extends c_2<BillDetailsBean, e_2> {

    /**
     * Same binding as BillDetailAdapter: one label and one value per row.
     */
    public BillSimpleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, BillDetailsBean item) {
        helper.Q(R.id.tv_left_s, item.getLeftString());
        helper.Q(R.id.tv_right_s, item.getRightString());
    }
}
