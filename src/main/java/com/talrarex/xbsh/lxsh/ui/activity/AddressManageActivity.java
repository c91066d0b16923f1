/*
 * Lists the user's shipping addresses and lets them add, edit or delete one, with StatusHelper
 * showing the loading, retry and empty states. initData builds the adapter, wires the edit and
 * long-press handlers and then fetches the list. A failed fetch posts a retry error whose button
 * reloads. Adding or editing goes through startAddShippingAddressActivity, and an OK result from
 * that screen triggers a full reload. A delete is sent only after the user confirms in a dialog.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.DeleteAddressApi;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.status.StatusHost;
import app.aop.Permission;
import app.base.BaseActivity;
import app.constants.AppConstants.AddressDataConstants;
import app.ui.adapter.AddressAdapter;
import app.ui.dialog.MessageDialog;

import okhttp3.Call;

/**
 *    desc   : 收货地址管理界面
 */
public class AddressManageActivity extends BaseActivity
        implements StatusHost {
    /**
     * Found in initView; initData and the request callbacks rely on these views being set first.
     */
    public RecyclerView recyclerView;
    /**
     * Returned through getStatusLayout so the StatusHelper calls can reach it.
     */
    private StatusLayout statusLayout;
    public TextView newAddressView;
    public AddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    // Reloads the list once the editor reports a successful change
    private void handleEditorResult(int resultCode, Intent data) {
        // The returned Intent is not read; any successful edit simply fetches the whole list
        // again.
        if (resultCode == Activity.RESULT_OK) {
            requestAddressList();
        }
    }

    /**
     * Requests the addresses with the stored token. A non-empty list hides the loading state,
     * while an empty one shows the empty hint. In both cases the new-address button is revealed
     * and the list is handed to the adapter.
     */
    private void requestAddressList() {
        d.n.d.b_2.j(this)
                .a(new QueryAddressApi().loadToken())
                .s(new d.n.d.l.a_2<HttpDataArray<QueryAddressApi.Bean>>(this) {
                    @Override
                    public void B0(Exception exception) {
                        // The error state is posted rather than shown directly from the exception
                        // callback.
                        postRetry();
                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpDataArray<QueryAddressApi.Bean> data) {
                        if (data.getObj().size() > 0) {
                            showComplete();
                        } else {
                            showEmptyHint(R.string.add_shipping_address_page_null_data);
                        }

                        // Made visible even when the list is empty, so a first address can still
                        // be added.
                        newAddressView.setVisibility(View.VISIBLE);

                        adapter.v1(data.getObj());

                    }

                    @Override
                    public void d0(Call call) {

                    }
                });

    }

    public void postRetry() {
        post(() -> showRetryError());
    }

    private void showRetryError() {
        // Each retry shows loading again and repeats the same request, so repeated failures return
        // here each time.
        showError(layout -> {
            showLoading();
            requestAddressList();
        });
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_address);
        statusLayout = findViewById(R.id.hl_status_hint);
        newAddressView = findViewById(R.id.tv_new_address);

        setOnClickListener(R.id.tv_new_address);

    }

    @Override
    public void initData() {
        showLoading();

        adapter = new AddressAdapter(R.layout.item_address_manage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Only a tap on the edit icon acts. It opens the editor in typeTwo mode with the row's
        // bean.
        adapter.x1(new d.g.a.c.a.c_2.i_2() {
            @Override
            public void F0(d.g.a.c.a.c_2 quickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_update_address) {
                    startAddShippingAddressActivity(AddressManageActivity.this, AddressDataConstants.typeTwo,
                            (QueryAddressApi.Bean) adapter.getData().get(position));
                }
            }
        });

        adapter.A1(new d.g.a.c.a.c_2.l_2() {
            @Override
            public boolean a(d.g.a.c.a.c_2 quickAdapter, View view, int position) {
                // Nothing is deleted until the user picks the confirm button; cancel does nothing.
                new MessageDialog.ConfirmDialogBuilder(getContext())
                        .setTitle("删除地址")
                        .setMessage("是否删除当前地址")
                        .setConfirm("是")
                        .setCancel("否")
                        .setListener(new MessageDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(d.n.b.f_2 dialog) {

                            }

                            @Override
                            public void onConfirm(d.n.b.f_2 dialog) {
                                // The pid and position are read when the user confirms, using the
                                // position captured at the long press.
                                deleteAddress(((QueryAddressApi.Bean) adapter.getData().get(position)).getPid(), position);
                            }
                        })
                        .show();
                return false;
            }
        });


        // Fetched only after the adapter is attached, so the response always has an adapter to
        // fill.
        requestAddressList();

    }


    /**
     * Sends the delete for pid. On the response, the row position is passed to the adapter, and if
     * no data remains the empty hint is shown. A non-empty list needs no further change.
     */
    private void deleteAddress(String pid, int position) {
        d.n.d.b_2.j(this)
                .a(new DeleteAddressApi().initToken().setPid(pid))
                .s(new d.n.d.l.a_2<HttpData<DeleteAddressApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<DeleteAddressApi.Bean> data) {
                        adapter.W0(position);
                        if (adapter.getData().size() > 0) {
                        } else {
                            showEmptyHint(R.string.add_shipping_address_page_null_data);
                        }
                    }
                });

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public void onClick(View v) {
        // Only tv_new_address is registered in initView. It opens the editor in typeOne mode with
        // a new empty bean.
        switch (v.getId()) {
            case R.id.tv_new_address:
                startAddShippingAddressActivity(this, AddressDataConstants.typeOne, new QueryAddressApi.Bean());
                break;
            default:
                break;
        }
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    public void showLayoutWithButton(int image, int inputHint, int buttonHint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, image, inputHint, buttonHint, listener);
    }

    @Override
    public void showLayout(int image, int hint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, image, hint, listener);
    }

    public void showDrawableLayout(Drawable image, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, image, hint, listener);
    }

    public void showDrawableLayoutWithButton(Drawable image, CharSequence inputHint, CharSequence buttonHint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, image, inputHint, buttonHint, listener);
    }

    @Override
    public void showLoading() {
        StatusHelper.showLoading(this);
    }

    public void showLoadError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Shows the hint through StatusHelper.showToast, leaving the status layout in its current
     * state; showLoadingHint does the same.
     */
    public void showEmptyHint(int hintId) {
        StatusHelper.showToast(this, hintId);
    }

    public void showLoadingHint(int hintId) {
        StatusHelper.showToast(this, hintId);
    }

    /**
     * Both showError and showLoadError show the network-error state with the given retry listener.
     */
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public void showEmpty() {
        StatusHelper.showEmpty(this);
    }

    /**
     * Called once a non-empty list arrives, to hide the loading state.
     */
    public void showComplete() {
        StatusHelper.hideLoading(this);
    }

    // Opens the address editor; the location permission is requested through the permission aspect
    @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startAddShippingAddressActivity(Context context, String type, QueryAddressApi.Bean bean) {
        Intent intent = new Intent(context, AddShippingAddressActivity.class);

        Bundle bundle = new Bundle();
        // The mode key is always set. The bean is added only when non-null, and both callers here
        // pass a non-null bean.
        bundle.putString(AddressDataConstants.typeKey, type);
        if (bean != null) {
            bundle.putSerializable(AddressDataConstants.dataKey, bean);
        }
        intent.putExtras(bundle);

        // Both callers pass this activity, so the new-task flag is not added for them.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The editor's result comes back through this callback and is passed to
        // handleEditorResult.
        startActivityForResult(intent, (resultCode, data) -> handleEditorResult(resultCode, data));

    }
}
