/*
 * Lists HistoryData text entries, each with a delete icon whose click is forwarded to an optional
 * ItemDeleteListener, set through setOnDeleteListener or the public field.
 */
package app.ui.adapter;

import android.view.View;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;

import d.g.a.c.a.e_2;

public class HistoryAdapter extends d.g.a.c.a.c_2<HistoryData, e_2> {

    public ItemDeleteListener deleteListener;

    public HistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, HistoryData item) {
        helper.Q(R.id.tv_title, item.getHistoryString());
        helper.l(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The listener receives the holder's adapter position minus one, e.g. 2 for a
                    // row at adapter position 3. With no listener set, the click does nothing.
                    deleteListener.onDelete(helper.getAdapterPosition() - 1);
                }
            }
        });
    }

    public void setOnDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface ItemDeleteListener {
        void onDelete(int position);
    }
}
