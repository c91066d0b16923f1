package app.ui.adapter;

import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * One row per bill line that binds nothing; each row is only its layout.
 */
public class EmptyBillAdapter extends c_2<BillDetailsBean, e_2> {

    public EmptyBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, BillDetailsBean item) {

    }
}
