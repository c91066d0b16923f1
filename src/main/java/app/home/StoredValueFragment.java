/*
 * Shows a vertical list of stored-value records of one type, passing loading, empty and error
 * views to the adapter around a single IntegralApi request. newInstance stores the type under
 * AppUrls.ArgKeys.typeKey. That type is read back for the adapter, the empty message and the
 * request. initView builds the list and prepares the special views. initData passes the loading
 * view and starts the request, whose response supplies the records through getIntrgralList.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppUrls;
import app.ui.adapter.IntegralListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe 储值列表
 **/
public final class StoredValueFragment extends BaseFragment<BaseActivity> {

    private IntegralListAdapter adapter;
    public RecyclerView recyclerView;

    public static IntegralListAdapter getAdapter(StoredValueFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public int getLayoutId() {

        return R.layout.stored_value_blance_list_fragment;
    }

    public View errorView;
    public View emptyView;

    private void initEmptyAndErrorViews() {
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        TextView tisTv=emptyView.findViewById(R.id.tv_tis);

        // Type "1" shows the no-income message; any other type shows the no-expense message.
        tisTv.setText(getString(AppUrls.ArgKeys.typeKey).equals("1")?"还没有收入哦！":"还没有支出哦！");

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        TextView tisTvError=errorView.findViewById(R.id.tv_tis);

        tisTvError.setText("网络出问题了，请检查网络");

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initData() {

        //添加到适配器，显示加载中的布局
        adapter.g1(createLoadingView());
        loadIntegralList();
    }

    /**
     * Builds 20 numbered placeholder strings starting at the adapter's current item count; with 5
     * items it yields entries 5 through 24. The bound is read again on each pass, so the count of
     * 20 holds only while the adapter's item count stays the same.
     */
    private List<String> createDummyItems() {
        List<String> dummyItems = new ArrayList<>();
        for (int i = adapter.getItemCount(); i < adapter.getItemCount() + 20 ; i++) {
            dummyItems.add("我是第" + i + "条目");
        }
        return dummyItems;
    }

    private View createLoadingView() {
        View loadingView = getLayoutInflater().inflate(R.layout.recycler_loading, recyclerView, false);
        return loadingView;
    }

    public static StoredValueFragment newInstance(String type) {
        StoredValueFragment fragment = new StoredValueFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppUrls.ArgKeys.typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_fragment_stored);

        // The adapter is given the same type string that the request and the empty message use.
        adapter = new IntegralListAdapter(getString(AppUrls.ArgKeys.typeKey));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // 初始化两种特殊状态的视图
        initEmptyAndErrorViews();
    }

    private void loadIntegralList() {
        b_2.j(this).a(new IntegralApi() .applyToken().setType(getString(AppUrls.ArgKeys.typeKey)))
                .s(new a_2<HttpData<IntegralApi.Bean>>(this) {

            @Override
            public void B0(Exception e) {
                super.B0(e);
                // When the request reports an exception, the errorView prepared in
                // initEmptyAndErrorViews is passed to the adapter after the base handling.
                getAdapter(StoredValueFragment.this).g1(errorView);
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpData<IntegralApi.Bean> result) {
                // An empty record list first passes emptyView to the adapter. The list is passed
                // afterwards in every case.
                if(result.getObj().getIntrgralList().size()<=0){
                    getAdapter(StoredValueFragment.this).g1(emptyView);
                }
                getAdapter(StoredValueFragment.this).v1(result.getObj().getIntrgralList());
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

}
