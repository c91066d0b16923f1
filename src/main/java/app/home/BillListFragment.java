/*
 * Shows a vertical list of recharge bills of one type and opens a bill's details when a row is
 * tapped. newInstance stores the type in the arguments under TYPE_KEY. initView builds the
 * RecyclerView, creates the adapter and wires the row click. initData then sends a RechargeListApi
 * request with that type and a loaded token, and the returned bean list is handed to the adapter.
 * Each tap reads the pid of the bean at the tapped position and passes it to openBillDetails.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.RechargeListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.BillDetailsActivity;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.adapter.RechargeBillAdapter;

import okhttp3.Call;

/**
 * @Describe 账单列表
 **/
public final class BillListFragment extends BaseFragment<BaseActivity> {
    /**
     * Argument key shared by newInstance and loadRechargeList, so the type read back for the
     * request is the one stored when the fragment was created.
     */
    public static String TYPE_KEY = "VipCardBillList_TYPE";
    private RechargeBillAdapter adapter;
    public RecyclerView recyclerView;

    public static RechargeBillAdapter getAdapter(BillListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_list_fragment;
    }

    @Override
    public void initData() {
        loadRechargeList();
    }

    public static BillListFragment newInstance(String type) {
        BillListFragment fragment = new BillListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recy_fragment_shopping);
        adapter = new RechargeBillAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // Reads the bean at the tapped position from the same adapter data the list shows,
                // so the pid sent to the detail screen matches the tapped row.
                openBillDetails(getAttachActivity(),getAdapter(BillListFragment.this).getData().get(position).getPid());
            }


        });
    }

    public static void openBillDetails(Context context, String pid) {
        // 跳转到账单详情
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra(BillDetailsActivity.pidKey, pid);
        // Android rejects startActivity from a context that is not an Activity unless
        // FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void loadRechargeList() {
        b_2.j(this).a(new RechargeListApi().loadToken().setType(getString(TYPE_KEY)))
                .s(new a_2<HttpDataArray<RechargeListApi.Bean>>(this) {

            @Override
            public void B0(Exception e) {
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<RechargeListApi.Bean> result) {
                // Passes the response's obj list to the adapter. The other three overrides have
                // empty bodies.
                getAdapter(BillListFragment.this).v1(result.getObj());
            }

            @Override
            public void d0(Call call) {
            }
        });
    }
}
