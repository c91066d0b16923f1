/*
 * Renders a fixed count of group-buy rows whose only per-row work is setting the strike-through
 * flag on tv_money_zhe. The String items themselves are not read.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class GroupBookAdapter extends c_2<String, e_2> {

    public String groupName;

    public GroupBookAdapter() {
        super(R.layout.item_group_book);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public void G(e_2 helper, String item) {
        TextView textView = helper.l(R.id.tv_money_zhe);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
