/*
 * Binds one LabelsView per MLBean group, taking the group title from getFString and the options
 * from getList. The ways list passed in holds the current choice for each group as an F and Z
 * string pair, and binding preselects the matching option. Taps are forwarded to an optional
 * listener along with the tapped text and the row's adapter position.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.donkingliang.labels.LabelsView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.MLBean;

import java.util.List;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class PaymentWayAdapter extends c_2<MLBean, e_2> {
    public List<MLBean> ways;
    public PaymentWayAdapter.OnLabelSelectListener selectListener;

    public PaymentWayAdapter(int layoutResId, List<MLBean> ways) {
        super(layoutResId);
        this.ways = ways;
    }

    @Override
    public void G(e_2 helper, MLBean item) {
        ImageView iv_way = helper.l(R.id.iv_way);
        helper.Q(R.id.tv_type, item.getFString());
        LabelsView labels = helper.l(R.id.labels);
        // SINGLE_IRREVOCABLY allows one selected label, which a second tap on it does not clear.
        labels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        labels.setLabels(item.getList());
        // preselect the label that matches the chosen value of the same group
        for (int i = 0; i < ways.size(); i++) {
            // Example: if ways holds a pair with F "Pay" and Z "Card" and this row's list is
            // ["Cash","Card"], index 1 is selected; when an option appears twice, the last match
            // is selected last.
            if (ways.get(i).getFString().equals(item.getFString())) {
                for (int j = 0; j < item.getList().size(); j++) {
                    if (item.getList().get(j).equals(ways.get(i).getZString())) {
                        labels.setSelects(j);
                    }
                }
            }
        }

        // With no listener set, a tap does nothing beyond LabelsView's own selection change.
        labels.setOnLabelClickListener((label, labelText, position) -> {
            if (selectListener != null) {
                selectListener.onLabelSelected(label.getText().toString(), helper.getAdapterPosition());
            }
        });
    }

    public void setSelectListener(PaymentWayAdapter.OnLabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnLabelSelectListener {
        void onLabelSelected(String pos, int position);
    }
}
