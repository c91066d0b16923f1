/*
 * Shows a vertical RecyclerView list backed by a FlashAdapter that is configured from two strings
 * passed in through the fragment arguments. initView builds the list and seeds it with eight
 * placeholder rows. initData then hands the adapter a refreshList callback through C1 and
 * registers this fragment through x1, so it must run after initView has created the adapter. Taps
 * on child views arrive in F0, which picks the next screen from the tapped view's id and its
 * current text.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import d.n.b.f_2;
import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallOrderDetailsActivity;
import com.talrarex.xbsh.lxsh.ui.activity.LogisticsMessageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ServiceSingleDetailsActivity;
import app.ui.adapter.FlashAdapter;
import app.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表<种类,选项卡>
 */
public final class OrderListFragment2 extends BaseFragment<BaseActivity> implements c_2.i_2 {

    /**
     * Argument keys: newInstance writes both and initView reads them back under the same keys, so
     * renaming one side alone breaks the pairing.
     */
    private final static String KEY_TYPE = "OrderListFragment_Type";
    private final static String KEY_TYPE_TAB = "OrderListFragment_Type_Tab";

    /**
     * Use this instead of the constructor so the type and tab strings are kept in the arguments
     * Bundle.
     */
    public static OrderListFragment2 newInstance(String type, String typeTab) {
        OrderListFragment2 fragment = new OrderListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_TYPE_TAB, typeTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecyclerView recyclerView;
    private FlashAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.seconds_kill_list_fragment;
    }

    @Override
    public void initView() {
        recyclerView=findViewById(R.id.recy_seconds_kill);
        adapter = new FlashAdapter(getString(KEY_TYPE), getString(KEY_TYPE_TAB));
        LinearLayoutManager layoutManager=new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.v1(createItems());
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 quickAdapter, View view, int position) {
            }
        });
    }

    @Override
    public void initData() {
        adapter.C1(() -> refreshList(), recyclerView);
        adapter.x1(this);
    }

    private List<String> createItems() {
        List<String> temp = new ArrayList<>();
        // Eight rows, labelled with indices 0 to 7.
        for (int i = 0; i < 8; i++) {
            temp.add("我是第" + i + "条目");
        }
        return temp;
    }

    private void refreshList() {
        // A count of 8, as after initView's eight rows, takes the I0 branch. A count of 7 or less
        // appends eight more rows through p and then calls H0.
        if (adapter.getItemCount() > 7) {
            adapter.I0();
        } else {
            adapter.p(createItems());
            adapter.H0();
        }
    }

    /**
     * Static helper usable from any Context; the state string travels as the "OrderDetailsState"
     * extra.
     */
    public static void startOrderDetailsActivity(Context context, String state) {
        Intent intent = new Intent(context, IntegralMallOrderDetailsActivity.class);
        intent.putExtra("OrderDetailsState", state);
        // 如果对象不是 Activity 对象，给这个意图对象设置一个 new Task 的标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void F0(c_2 quickAdapter, View view, int i) {
        Class mClass;
        // Ids other than the two cases match no branch and do nothing.
        switch (view.getId()) {
            case R.id.fk:
                // One button routes by its label: "查看详情" (view details) opens the service detail
                // screen, and any other label opens the evaluation page.
                mClass = ((TextView) view).getText().equals("查看详情") ? ServiceSingleDetailsActivity.class : EvaluationPageActivity.class;
                openActivity(mClass);
                break;
            case R.id.tv_qx:
                TextView textView = (TextView) view;
                // The label "撤销申请" (cancel request) shows a confirmation dialog. "删除记录" (delete
                // record) only leaves the switch. Every other label opens the logistics screen.
                if (textView.getText().equals("撤销申请")) {
                    new MessageDialog.ConfirmDialogBuilder(getAttachActivity()).setTitle("提示").setMessage("确认撤销此次退款申请吗？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel("放弃").setListener(new MessageDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(f_2 dialog) {

                        }

                        @Override
                        public void onCancel(f_2 dialog) {

                        }
                    })
                            .show();
                    break;
                } else if (textView.getText().equals("删除记录")) {
                    break;
                } else {
                    mClass = LogisticsMessageActivity.class;
                    openActivity(mClass);
                    break;
                }
        }
    }
}
