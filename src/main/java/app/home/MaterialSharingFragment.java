/*
 * Lists shared materials of one type and offers a sort selector above the list. initView only
 * looks up the views. initData then creates the adapter, registers this fragment for F0 callbacks
 * and for the composite-sort click, builds the placeholder views and requests the list. Tapping
 * the tv_material view of a row opens a popup for that row's item, and tapping rel_composite shows
 * a single reused sort popup whose choice is kept in sortIndex and shown in compositeText.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.ui.adapter.MaterialSharingAdapter;
import app.ui.popup.CompositeSortPopup;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ShareApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.popup.MateriaPopup;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 素材分享
 */
public final class MaterialSharingFragment extends BaseFragment<BaseActivity>
        implements c_2.i_2 {

    public static MaterialSharingFragment newInstance(String type) {
        MaterialSharingFragment fragment = new MaterialSharingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.MaterialSharingConstants.typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecyclerView recyclerView;
    public LinearLayout popHead;
    public TextView compositeText;
    private MaterialSharingAdapter adapter;
    public View emptyView, errorView;
    public CompositeSortPopup popup;
    /**
     * This is the index of the chosen sort option; it starts at 0 and is handed to the popup when
     * the popup is created or shown again.
     */
    public int sortIndex = 0;

    @Override
    public void initData() {
        // The adapter is created here, not in initView. adapterOf returns null until this runs.
        adapter = new MaterialSharingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.x1(this);
        // Routes clicks on rel_composite to onClick below.
        setOnClickListener(R.id.rel_composite);
        // Runs after initView has set recyclerView, which serves as the inflate parent.
        initEmptyAndErrorViews();
        loadMaterials();// 加载 素材分享列表
    }

    private void loadMaterials() {
        b_2.j(this)
                .a(new ShareApi()
                        .fillToken()
                        .setType(getString(AppConstants.MaterialSharingConstants.typeKey)))
                .s(new a_2<HttpData<ShareApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<ShareApi.Bean> data) {
                        // An empty list still reaches v1, after emptyView goes to g1.
                        if (data.getObj().getGoodsList().size() <= 0)
                            adapter.g1(emptyView);
                        adapter.v1(data.getObj().getGoodsList());
                    }

                    @Override
                    public void B0(Exception e) {
                        // The base handling runs first, then errorView goes to g1.
                        super.B0(e);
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

    public static MaterialSharingAdapter adapterOf(MaterialSharingFragment o) {
        return o.adapter;
    }

    private List<String> buildItems() {
        List<String> list = new ArrayList<>();
        // This yields eleven labels, numbered 0 to 10.
        for (int i = 0; i < 11; i++) {
            list.add("我是第" + i + "条目");
        }
        return list;
    }

    private void initEmptyAndErrorViews() {
        emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        TextView textView = emptyView.findViewById(R.id.tv_tis);
        textView.setText("当前无素材");
        emptyView.setOnClickListener(v -> {
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        textView = errorView.findViewById(R.id.tv_tis);
        textView.setText("网络出问题了，请检查网络");
        errorView.setOnClickListener(view -> {
        });
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        if (view.getId() == R.id.tv_material) {
            // 展开
            MateriaPopup popup = new MateriaPopup(getAttachActivity(), adapterOf(this).getData().get(position));
            popup.setListener(new MateriaPopup.MateriaListener() {
                @Override
                public void onSelected(int data) {
                    popup.dismiss();
                }
            });
            popup.showPopupWindow();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.material_sharing_fragment;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_material_sharing);
        compositeText = findViewById(R.id.tv_composite);
        popHead = findViewById(R.id.lin_pop_head);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_composite) {
            // 筛选
            if (popup != null && popup.L()) return;
            // 展开
            if (popup == null) {
                popup = new CompositeSortPopup(getAttachActivity(), sortIndex);
                // A selection stores its index in sortIndex and puts its text into compositeText,
                // e.g. choosing option 2 makes the next opening start at 2.
                popup.setOnSortSelectListener((index, data) -> {
                    sortIndex = index;
                    compositeText.setText(data);
                });
            } else {
                popup.setSelectedIndex(sortIndex);
            }
            // A fresh builder chain with popHead and the popup is made on every opening, even when
            // the popup itself is reused.
            new d.q.c.c_2.a_2(getContext())
                    .H(false)
                    .z(popHead)
                    .o(popup)
                    .Q();
        }
    }
}
