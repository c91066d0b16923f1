/*
 * Draws one tab of a navigation row, where the bean's getZ flag marks the active tab. The active
 * tab shows the view_b_red bar and a main_red title. Other tabs hide the bar as INVISIBLE and use
 * color_b2b2b2 text.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.RecyclerDHBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;
import androidx.core.content.ContextCompat;

public class RecyclerDHAdapter extends c_2<RecyclerDHBean, e_2> {

    public RecyclerDHAdapter() {
        super(R.layout.item_recycler_dh);
    }


    @Override
    public void G(e_2 holder, RecyclerDHBean item) {

        TextView tv_title = holder.l(R.id.tv_title);
        View view_b_red = holder.l(R.id.view_b_red);
        if (item.getZ()) {
            view_b_red.setVisibility(View.VISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(x, R.color.main_red));
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so the title does not shift
            // between states.
            view_b_red.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(x, R.color.color_b2b2b2));
        }

        tv_title.setText(item.getTitle());

    }

    public int selectedPosition = 1;

    //set方法
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
