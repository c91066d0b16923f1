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
import com.talrarex.xbsh.lxsh.http.api.CouponListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.LogisticsMessageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.OrderDetailsActivity;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 代金券列表
 **/
public final class VoucherListFragment extends BaseFragment<BaseActivity> implements c_2.i_2 {

    public static String VOUCHER_TYPE_KEY = "VoucherListFragmentType";
    public static String COUPON_TYPE_KEY = "CouVoucherListFragmentType";

    private CouponAdapter adapter;
    public RecyclerView recyclerView;

    public static CouponAdapter getAdapter(VoucherListFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_list_fragment;
    }

    @Override
    public void initData() {
        //设置数据
        loadCoupons();
        // The child listener is attached after the request is sent. The callback runs on the main
        // thread later, so clicks are covered once rows appear.
        adapter.x1(this);
    }


    private List<String> createDummyItems() {
        List<String> dummyItems = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            dummyItems.add("我是第" + i + "条目");
        }
        return dummyItems;
    }

    /**
     * type selects the adapter's display mode and is sent as type2. cou is sent as cou_type. Both
     * are read back with getString.
     */
    public static VoucherListFragment newInstance(String type, String cou) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COUPON_TYPE_KEY, cou);
        bundle.putString(VOUCHER_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recy_fragment_order);

        adapter = new CouponAdapter(R.layout.item_voucher_list, getString(VOUCHER_TYPE_KEY));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }


        });
    }

    public static void openOrderDetails(Context context, String state) {
        // 跳转到订单详情
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("OrderDetailsState", state);

        // Required when starting an activity from a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        // Only the tv_qx child view responds to taps; taps on other child views are ignored.
        if (view.getId() == R.id.tv_qx) {
            //跳转到页面
            startActivity(LogisticsMessageActivity.class);
        }
    }

    private void loadCoupons() {
        // Only onSucceed is overridden, so failure handling is left to HttpCallback's default
        // behavior.
        b_2.j(this).a(new CouponListApi().initToken().setType2(getString(VOUCHER_TYPE_KEY)).setCou_type(getString(COUPON_TYPE_KEY)))
                .s(new a_2<HttpDataArray<CouponListApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<CouponListApi.Bean> result) {
                getAdapter(VoucherListFragment.this).v1(result.getObj());
            }
        });
    }
}
