/*
 * Shows a vertical RecyclerView backed by PreferentialPromotionAdapter and fills it with five
 * generated text rows. All setup happens in initView; initData does nothing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import app.base.BaseActivity;
import app.ui.adapter.PreferentialPromotionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠活动
 */
public class PreferentialPromotionActivity extends BaseActivity{

    public RecyclerView recyclerView;
    private PreferentialPromotionAdapter adapter;

    /**
     * Builds five labels, with count running from 0 through 4. The first is 我是第0条目 and the last is
     * 我是第4条目.
     */
    private List<String> createItems() {
        ArrayList<String> dataList = new ArrayList<String>();
        for (int count = 0; count < 5; count++) {
            dataList.add("我是第" + count + "条目");
        }
        return dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preferential_promotion;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_order_change);
        adapter = new PreferentialPromotionAdapter();
        // A LinearLayoutManager lays items out in a vertical, top-to-bottom list by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The generated rows are passed to the adapter's v1 only after the layout manager and the
        // adapter are attached to recyclerView.
        adapter.v1(createItems());
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });

    }
}
