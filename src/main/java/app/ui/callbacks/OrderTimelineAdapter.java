/*
 * Binds each row of a timeline list by its adapter position so connector lines appear only between
 * rows: the first row hides its top line, the last hides its bottom line, and every row gets
 * main_black name text at 10 sp.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class OrderTimelineAdapter extends c_2<String, e_2> {

    public OrderTimelineAdapter(int i) {
        super(i);
    }

    @Override
    public void G(e_2 helper, String s) {
        TextView tvTopLine = helper.l(R.id.tvTopLine);
        TextView tvDot = helper.l(R.id.tvDot);
        TextView tvBom = helper.l(R.id.tvBom);
        TextView order_time_name = helper.l(R.id.order_time_name);
        // First row: the top line is INVISIBLE, keeping its space; the bottom line shows only if
        // another row follows, so a one-row list has neither connector.
        if (helper.getAdapterPosition() == 0) {
            tvTopLine.setVisibility(View.INVISIBLE);
            if (getData().size() > 1) {
                tvBom.setVisibility(View.VISIBLE);
            } else {
                tvBom.setVisibility(View.GONE);
            }
            order_time_name.setTextColor(ContextCompat.getColor(x, R.color.main_black));
        } else if (helper.getAdapterPosition() != getData().size() - 1) {
            tvTopLine.setVisibility(View.VISIBLE);
            order_time_name.setTextColor(ContextCompat.getColor(x, R.color.main_black));
            tvDot.setBackgroundResource(R.drawable.black_dot_normal);
            tvBom.setVisibility(View.VISIBLE);
        } else {
            tvTopLine.setVisibility(View.VISIBLE);
            tvBom.setVisibility(View.GONE);
            order_time_name.setTextColor(ContextCompat.getColor(x, R.color.main_black));
        }
        order_time_name.setTextSize(10);
    }
}
