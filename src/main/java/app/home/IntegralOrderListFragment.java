/*
 * Shows one tab of integral orders in a paged list with pull-to-refresh and opens related pages
 * from views inside each row. newInstance stores the order type and the tab index. initView builds
 * the adapter from both, and initData wires refresh, next-page loading and the F0 callback before
 * the first request. loadOrders always requests the page held in pageIndex: resetAndLoad sets it
 * to 0, loadNextPage increments it, and a failed later page steps it back, so the same page is
 * asked for again. The page-0 response goes through v1 and stops the refresh spinner, while later
 * pages go through p and then H0 or I0.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.ui.adapter.IntegralOrderListAdapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralOrderListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallOrderDetailsActivity;
import com.talrarex.xbsh.lxsh.ui.activity.LogisticsMessageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ServiceSingleDetailsActivity;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分订单列表的 Fragment
 */
public final class IntegralOrderListFragment extends BaseFragment<BaseActivity>
        implements c_2.i_2 {
    /**
     * These are the argument keys. TYPE_KEY only goes to the adapter, while TYPE_TAB_KEY goes to
     * the adapter and is also sent as the order type of each request.
     */
    private static final String TYPE_KEY = "OrderListFragment_Type";
    private static final String TYPE_TAB_KEY = "OrderListFragment_Type_Tab";

    public static IntegralOrderListFragment newInstance(String type, String index) {
        IntegralOrderListFragment fragment = new IntegralOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putString(TYPE_TAB_KEY, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    private IntegralOrderListAdapter adapter;
    public View emptyView, errorView;
    /**
     * This zero-based page number is sent with each request and is the state shared by
     * resetAndLoad, loadNextPage and the failure handler.
     */
    public int pageIndex = 0;

    /**
     * Unlike openLogistics, this passes the type under a literal extra name; the new-task flag is
     * added only for a non-Activity context.
     */
    public static void openOrderDetails(Context context, String type) {
        Intent intent = new Intent(context, IntegralMallOrderDetailsActivity.class);
        intent.putExtra("OrderDetailsState", type);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLogistics(Context context, String type) {
        Intent intent = new Intent(context, LogisticsMessageActivity.class);
        intent.putExtra(AppConstants.IntegralMallConstants.pidKey, type);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Pull-to-refresh and the adapter's C1 hook both set pageIndex before they call
        // loadOrders.
        refreshLayout.setOnRefreshListener(this::resetAndLoad);
        adapter.C1(this::loadNextPage, recyclerView);
        adapter.x1(this);
        adapter.g1(createLoadingView());
        loadOrders();
    }

    private void loadOrders() {
        // The page is sent as text, e.g. pageIndex 2 becomes "2".
        b_2.j(this)
                .a(new IntegralOrderListApi()
                        .applyToken()
                        .setNumTen()
                        .setPage(pageIndex + "")
                        .setOrderType(getString(TYPE_TAB_KEY)))
                .s(new a_2<HttpDataArray<IntegralOrderListApi.Bean>>(this) {
                    @Override
                    public void F(HttpDataArray<IntegralOrderListApi.Bean> data) {
                        // Page 0 replaces the rows and ends the refresh spinner; an empty first
                        // page also hands emptyView to g1 before v1 gets the empty list.
                        if (pageIndex == 0) {
                            if (data.getObj().size() <= 0)
                                adapter.g1(emptyView);
                            refreshLayout.setRefreshing(false);
                            adapter.v1(data.getObj());
                        } else {
                            adapter.p(data.getObj());
                            // 仅加载下一页数据时执行    代表是否还有下一页
                            if (data.getObj().size() != 0) {
                                adapter.H0();
                            } else {
                                adapter.I0();
                            }
                        }
                    }

                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        refreshLayout.setRefreshing(false);
                        // Example: loadNextPage moved pageIndex from 1 to 2 and the request
                        // failed, so it goes back to 1 and the next load asks for page 2 again. A
                        // failed first page leaves it at 0.
                        if (pageIndex > 0) {
                            pageIndex--;
                            adapter.H0();
                        }
                        adapter.g1(errorView);// 出问题哒
                    }

                    // 空实现，覆盖默认行为
                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void d0(Call call) {
                    }
                });
    }

    public static IntegralOrderListAdapter adapterOf(IntegralOrderListFragment o) {
        return o.adapter;
    }

    private List<String> buildItems() {
        List<String> list = new ArrayList<>();
        // This yields eight labels, numbered 0 to 7.
        for (int i = 0; i < 8; i++) {
            list.add("我是第" + i + "条目");
        }
        return list;
    }

    private View createLoadingView() {
        return getLayoutInflater().inflate(R.layout.recycler_loading, recyclerView, false);
    }

    /**
     * recyclerView is needed as the inflate parent, so initView calls this after findViewById.
     */
    private void initEmptyAndErrorViews() {
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        TextView textView = emptyView.findViewById(R.id.tv_tis);
        textView.setText("还没有订单，去首页逛逛吧");
        emptyView.setOnClickListener(v -> {
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        textView = errorView.findViewById(R.id.tv_tis);
        textView.setText("网络出问题了，请检查网络");
        errorView.setOnClickListener(v -> {
        });
    }

    private void resetAndLoad() {
        pageIndex = 0;// 重置到第一页
        loadOrders();// 加载第一页的数据
    }

    private void loadNextPage() {
        pageIndex++;
        loadOrders();// 加载下一页数据
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            // The view is cast to TextView, so this id must belong to one. Its shown text picks
            // the page: "查看详情" opens service details and any other text opens evaluation.
            case R.id.fk:
                TextView textView = (TextView) view;
                if (textView.getText().equals("查看详情")) {
                    openActivity(ServiceSingleDetailsActivity.class);
                } else {
                    openActivity(EvaluationPageActivity.class);
                }
                break;
            case R.id.tv_qx:
                // Sends the order number of the row at position as the pid extra of the logistics
                // page.
                openLogistics(getAttachActivity(), adapterOf(this).getData().get(position).getOrderNumber());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_fragment;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recy_fragment_order);
        // Both values are read with the keys that newInstance stores.
        adapter = new IntegralOrderListAdapter(getString(TYPE_KEY), getString(TYPE_TAB_KEY));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The o0 handler is empty, so taps that reach it have no effect.
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });
        initEmptyAndErrorViews();
    }
}
