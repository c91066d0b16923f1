/*
 * Shows five placeholder rows in a recycler. Both the page title and the adapter depend on a type
 * string read with getString(typeExtraKey). All setup happens in initView, and initData is empty.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;

import app.base.BaseActivity;
import app.ui.adapter.OrderChangeNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderChangeNoticeActivity extends BaseActivity {

    //extra key of the notice type: "1" and "2" pick the page title
    public static final String typeExtraKey = "OrderChangeNoticeActivity_Type";

    public RecyclerView orderRecycler;
    private OrderChangeNoticeAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_change_notice;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // equals is called on the value read for the key, so that value must not be null; any
        // value other than "1" or "2" leaves the title unchanged.
        if (getString(typeExtraKey).equals("1")){
            setTitle(getString(R.string.order_change_notice_title));
        } else if (getString(typeExtraKey).equals("2")) {
            setTitle(getString(R.string.the_price_to_remind_title));
        }
        orderRecycler = findViewById(R.id.recycler_order_change);
        // The adapter receives the same type string that chose the title.
        orderAdapter = new OrderChangeNoticeAdapter(getString(typeExtraKey));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        orderRecycler.setLayoutManager(layoutManager);
        orderRecycler.setAdapter(orderAdapter);
        orderAdapter.v1(createItemList());
        // The item-click listener is empty, so tapping a row does nothing.
        orderAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });
    }


    /**
     * 列表选项
     */
    private List<String> createItemList() {
        List<String> beans = new ArrayList<>();
        // The bound 5 fixes the row count, from index 0 to 4.
        for (int i = 0; i < 5; i++) {
            beans.add("我是第"+i+"条目");
        }
        return beans;
    }


}
