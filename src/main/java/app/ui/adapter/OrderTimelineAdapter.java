/*
 * Draws a vertical order-status timeline in which each String item is a step label and code holds
 * the order's status code. Steps up to an index set by that code get the choose_true mark, and
 * later steps get single_dot_normal. The top connector is hidden on the first row and the bottom
 * connector on the last, so lines appear only between steps.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class OrderTimelineAdapter extends c_2<String, d.g.a.c.a.e_2> {
    /**
     * Set at construction and compared with equals during binding, so it must not be null by then.
     */
    public String code;

    public OrderTimelineAdapter(int layoutResId, String code) {
        super(layoutResId);
        this.code = code;
    }

    @Override
    public void G(e_2 helper, String item) {
        helper.Q(R.id.order_time_name, item);
        TextView tv = helper.l(R.id.tvTopLine);
        TextView dot = helper.l(R.id.tvDot);
        TextView bom = helper.l(R.id.tvBom);
        int i = helper.getAdapterPosition();
        // Code 0040 marks only position 0, 0041 marks positions 0 and 1, 0042 marks up to 2 and
        // 0043 up to 3. Example: with 0042, the row at position 3 gets single_dot_normal. Any
        // other code sets no dot background.
        if (code.equals("0040")) {
            if (i > 0)
                dot.setBackgroundResource(R.drawable.single_dot_normal);
            else
                dot.setBackgroundResource(R.mipmap.choose_true);

        } else if (code.equals("0041")) {
            if (i > 1)
                dot.setBackgroundResource(R.drawable.single_dot_normal);
            else
                dot.setBackgroundResource(R.mipmap.choose_true);
        } else if (code.equals("0042")) {
            if (i > 2)
                dot.setBackgroundResource(R.drawable.single_dot_normal);
            else
                dot.setBackgroundResource(R.mipmap.choose_true);
        } else if (code.equals("0043")) {
            if (i > 3)
                dot.setBackgroundResource(R.drawable.single_dot_normal);
            else
                dot.setBackgroundResource(R.mipmap.choose_true);
        }
        TextView name = helper.l(R.id.order_time_name);

        if (helper.getAdapterPosition() == 0) {
            tv.setVisibility(View.INVISIBLE);
            // A one-step timeline shows no bottom line on its only row.
            if (getData().size() > 1)
                bom.setVisibility(View.VISIBLE);
            else
                bom.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(x, R.color.main_black));
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            bom.setVisibility(View.GONE);
            name.setTextColor(ContextCompat.getColor(x, R.color.main_black));

        } else {
            tv.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(x, R.color.main_black));
            bom.setVisibility(View.VISIBLE);
        }
        // TextView.setTextSize(float) reads 10 as scaled pixels, and it is applied on every bind.
        name.setTextSize(10);
    }
}
