/*
 * Shows redeemable goods of one type in a two-column staggered grid and opens the submit-order
 * page when an item is tapped. newInstance stores the type in the arguments. initView builds the
 * adapter, the grid and the placeholder views, and initData then shows a loading view and starts
 * the request in loadGoods. The response fills the adapter and keeps its integral value as text in
 * totalCount, which each item tap passes on to the order page together with the tapped item.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.ui.adapter.IntegralMallListAdapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralGroomgoodsApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallSubmitOrdersActivity;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分商城
 */
public final class IntegralMallFragment extends BaseFragment<BaseActivity> {
    public RecyclerView recyclerView;
    private IntegralMallListAdapter adapter;
    public View emptyView, errorView;
    /**
     * Stays empty until the first response sets it, so a tap before then passes an empty string to
     * the order page.
     */
    public String totalCount = "";

    public static IntegralMallFragment newInstance(String type) {
        IntegralMallFragment fragment = new IntegralMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppUrls.IntegralMallKeys.typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the item and the integral text into the intent; FLAG_ACTIVITY_NEW_TASK is added only
     * for a non-Activity context, because Android needs a new task to start an activity from one.
     */
    public static void openSubmitOrder(Context context, IntegralGroomgoodsApi.Bean.IntrgralGoodsListBean bean, String totalCount) {
        Intent intent = new Intent(context, IntegralMallSubmitOrdersActivity.class);
        intent.putExtra(AppConstants.IntegralMallConstants.dataKey, bean);
        intent.putExtra(AppConstants.IntegralMallConstants.integralKey, totalCount);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Depends on adapter and recyclerView from initView; if this ran first, adapter would be
        // null and this line would throw NullPointerException.
        adapter.g1(createLoadingView());
        loadGoods();
    }

    private void loadGoods() {
        b_2.j(this)
                .a(new IntegralGroomgoodsApi()
                        .applyToken()
                        .setType(getString(AppUrls.IntegralMallKeys.typeKey))).s(new a_2<HttpData<IntegralGroomgoodsApi.Bean>>(this) {
            @Override
            public void F(HttpData<IntegralGroomgoodsApi.Bean> data) {
                // Concatenation turns the value into text, e.g. 150 becomes "150".
                totalCount = data.getObj().getIntrgral()+"";
                // An empty list still reaches v1 below, after emptyView has been handed to g1.
                if (data.getObj().getIntrgralGoodsList().size() <= 0) {
                    adapter.g1(emptyView);
                }
                adapter.v1(data.getObj().getIntrgralGoodsList());
            }

            @Override
            public void B0(Exception e) {
                // The base class handling of the exception runs before errorView is handed to g1.
                super.B0(e);
                adapter.g1(errorView);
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

    public static IntegralMallListAdapter adapterOf(IntegralMallFragment outer) {
        return outer.adapter;
    }

    private List<String> buildItems() {
        List<String> list = new ArrayList<>();
        // Numbering continues from the current item count; with 4 items this yields 20 labels
        // numbered 4 to 23.
        for (int i = adapter.getItemCount(), j = i + 20; i < j; i++) {
            list.add("我是第" + i + "条目");
        }
        return list;
    }

    private View createLoadingView() {
        return getLayoutInflater().inflate(R.layout.recycler_loading, recyclerView, false);
    }

    private void initEmptyAndErrorViews() {
        // The view is inflated against recyclerView without being attached, so recyclerView must
        // already be set; initView calls this last for that reason.
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        TextView textView = emptyView.findViewById(R.id.tv_tis);
        textView.setText("没有可兑换商品哦！");
        emptyView.setOnClickListener(v -> {
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        textView = errorView.findViewById(R.id.tv_tis);
        textView.setText("网络出问题了，请检查网络");
        errorView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_mall_list_fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recy_fragment_shopping);
        adapter = new IntegralMallListAdapter();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // position indexes the adapter's current data list, and totalCount is read at tap
                // time, so it reflects the latest response.
                openSubmitOrder(getAttachActivity(), adapterOf(IntegralMallFragment.this).getData().get(position), totalCount);
            }
        });
        initEmptyAndErrorViews();
    }
}
