/*
 * Fills a list with twenty numbered text rows when the page is built, and hands taps on the header
 * and footer text views to listener objects that each receive this fragment.
 */
package com.talrarex.xbsh.lxsh.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.home.HeadClickListener;
import app.home.TailClickListener;
import app.ui.adapter.StatusAdapter;

/**
 *    desc   : 列表页面 (template demo): rows of text between a header and a footer that answer a tap.
 */
public final class StatusFragment extends BaseFragment<BaseActivity> {

    private static final int ROW_COUNT = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.status_fragment;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_status_head).setOnClickListener(new HeadClickListener(this));
        findViewById(R.id.tv_status_tail).setOnClickListener(new TailClickListener(this));
    }

    @Override
    protected void initData() {
        // All rows are added before the adapter reaches the list, so the list first draws with
        // every row; row i is status_row formatted with i, giving rows 1 through 20.
        StatusAdapter adapter = new StatusAdapter(getAttachActivity());
        for (int i = 1; i <= ROW_COUNT; i++) {
            adapter.addItem(getString(R.string.status_row, i));
        }
        RecyclerView list = findViewById(R.id.rv_status_list);
        list.setAdapter(adapter);
    }
}
