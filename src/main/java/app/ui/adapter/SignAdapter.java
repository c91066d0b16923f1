/*
 * Each item_sign row shows its 1-based adapter position, so the first row reads "1"; the string
 * item itself is not used.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * 签到列表适配器
 */
public class SignAdapter extends c_2<String, e_2>{

    public SignAdapter() {
        super(R.layout.item_sign);
    }

    @Override
    public void G(e_2 holder, String item) {
        holder.Q(R.id.tv_x,""+(holder.getAdapterPosition()+1));
    }
}
