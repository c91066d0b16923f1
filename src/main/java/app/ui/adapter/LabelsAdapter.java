/*
 * Binds one MLBean per row, passing getFString for tv_type and filling a LabelsView, set to single
 * irrevocable selection, with the bean's labels. Labels matching the records in the list given at
 * construction are pre-selected; that list is held by reference, so later changes to it show on
 * the next bind. Each click reports the label text and the row position, read at click time, to
 * the listener from setOnLabelSelectedListener; with no listener clicks are ignored.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.model.bean.MLBean;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.List;

public class LabelsAdapter extends c_2<MLBean, e_2> {
    public List<MLBean> list;
    public PaymentWayAdapter.OnLabelSelectListener listener;

    public LabelsAdapter(int layoutResId, List<MLBean> list) {
        super(layoutResId);
        this.list = list;
    }

    @Override
    public void G(e_2 helper, MLBean item) {
        ImageView iv_way = helper.l(R.id.iv_way);
        helper.Q(R.id.tv_type, item.getFString());

        LabelsView l_view = helper.l(R.id.labels);
        l_view.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        l_view.setLabels(item.getList());

        // 选中与已选记录相同的标签
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFString().equals(item.getFString())) {
                // E.g. a record with FString A and ZString x, on a row with FString A and labels
                // [w, x], selects index 1; records for other FStrings are skipped.
                for (int j = 0; j < item.getList().size(); j++) {
                    if (item.getList().get(j).equals(list.get(i).getZString())) {
                        l_view.setSelects(j);
                    }
                }
            }
        }

        l_view.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (listener != null) {
                    listener.onLabelSelected(label.getText().toString(), helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnLabelSelectedListener(PaymentWayAdapter.OnLabelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLabelSelectedListener {
        public void onLabelSelected(String label, int position);
    }
}
