package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import com.hjq.base.BaseDialog;
import app.base.BaseActivity;
import app.ui.adapter.PlaceholderAdapter;
import app.ui.dialog.MessageDialog;

import java.util.Arrays;

/**
 * Lists the bound accounts, with one fixed entry. Tapping an entry asks the user to confirm
 * unbinding a WeChat account.
 */
public class BindManageActivity extends BaseActivity {

    public RecyclerView addressRecycler;
    public PlaceholderAdapter adapter;

    /**
     * This is the only data the list ever shows, and every position gets the same dialog.
     */
    private final String[] categories = {"干果零食"};

    @Override
    public int getLayoutId() { return R.layout.activity_manage_bind; }

    @Override
    public void initData() {
        adapter =  new PlaceholderAdapter(R.layout.item_bind_manage);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        addressRecycler.setLayoutManager(linearLayoutManager);
        addressRecycler.setAdapter(adapter);

        adapter.v1(Arrays.asList(categories));

        // Clicks are wired after setItems, and the position is not used. Both dialog choices show
        // only a toast.
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 quickAdapter, View v, int position) {
                new MessageDialog.ConfirmDialogBuilder(getContext())
                        .setTitle("提示")
                        .setMessage("要解除与微信账号的绑定吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(BaseDialog dialog) {
                                toast("取消了");
                            }

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                toast("确定了");
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void initView() { addressRecycler = findViewById(R.id.recycler_address);

    }



}
