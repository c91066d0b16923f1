/*
 * Shows five generated placeholder rows in a recycler and opens AccountDetailsActivity when a
 * row's rel_zd child is tapped. All setup happens in initView, and initData is empty.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;

import app.base.BaseActivity;
import app.ui.adapter.PreferentialAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户变动通知
 */
public class NoticeOfChangeOfAccountActivity extends BaseActivity {

    public RecyclerView noticeRecycler;
    private PreferentialAdapter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_of_change_of_account;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        noticeRecycler = findViewById(R.id.recycler_notice_of_change_of_account);
        noticeAdapter = new PreferentialAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        noticeRecycler.setLayoutManager(layoutManager);
        noticeRecycler.setAdapter(noticeAdapter);
        // The rows come from createItemList, running from "我是第0条目" to "我是第4条目".
        noticeAdapter.v1(createItemList());
        noticeAdapter.x1(new c_2.i_2() {
            @Override
            public void F0(c_2 adapter, View view, int position) {
                int viewId = view.getId();
                    switch (viewId) {
                        // Every row opens the same screen, and the tapped position is not passed
                        // on.
                        case R.id.rel_zd:

                            openActivity(AccountDetailsActivity.class);
                            break;
                        default:
                            break;

                    }
            }
        });
    }




    /**
     * 列表选项
     */
    private List<String> createItemList() {
        List<String> beans = new ArrayList<>();
        // The bound 5 fixes the row count.
        for (int i = 0; i < 5; i++) {
            beans.add("我是第"+i+"条目");
        }
        return beans;
    }



}
