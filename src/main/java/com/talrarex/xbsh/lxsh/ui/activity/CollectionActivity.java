/*
 * Shows the user's saved goods or, for any other page type, their browsing history, in one swipe
 * list. initData reads the page type, fetches the matching list, and builds an adapter whose row
 * layout depends on that type. An empty list shows a hint, and a failed load offers a retry that
 * fetches again. In edit mode, the row checkboxes and the select-all box stay in step through the
 * selected flag on each bean. Deleting sends the selected pids as one comma-joined string, then
 * reloads the list and shows a tips dialog.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CollectCandelApi;
import com.talrarex.xbsh.lxsh.http.api.CollectListApi;
import com.talrarex.xbsh.lxsh.http.api.FootmarkCandelApi;
import com.talrarex.xbsh.lxsh.http.api.FootmarkListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.AppUrls;
import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.status.StatusHost;
import app.ui.adapter.CollectListAdapter;
import app.ui.callbacks.NoOpDialogCallbackB;
import app.ui.callbacks.NoOpDialogCallbackC;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

import d.g.a.c.a.c_2;
import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements c_2.i_2 so that F0 receives child-view clicks from the adapter, CheckedListener for
 * onCheckChanged, and StatusHost so the StatusHelper calls can reach getStatusLayout.
 */
public class CollectionActivity extends BaseActivity implements c_2.i_2, CollectListAdapter.CheckedListener, StatusHost {
    /**
     * Extra key read in initData, loadByPageType and onConfirm; the value "1" selects the
     * saved-goods list, and anything else selects the history list.
     */
    public static final String PAGE_TYPE_KEY = "CollectionActivity_page_Type";

    /**
     * Found in initView and returned by getStatusLayout; it is null until initView has run.
     */
    private StatusLayout statusLayout;

    public SwipeRecyclerView recyclerView;
    public CollectListAdapter adapter;
    public OnItemMenuClickListener menuItemClickListener;
    /**
     * Starts false, so the adapter is built without checkboxes; only onRightClick flips it and
     * pushes the new value to the adapter.
     */
    public boolean editMode = false;
    /**
     * Bottom bar holding the select-all and delete controls; shown only in edit mode, and hidden
     * whenever a load returns no rows.
     */
    public RelativeLayout bottomLayout;
    public AppCompatCheckBox checkAllBox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        recyclerView = findViewById(R.id.collection_recycler);
        bottomLayout = findViewById(R.id.rel_bom);
        checkAllBox = findViewById(R.id.checkbox_all);

    }

    @Override
    public void showEmpty() {
        StatusHelper.showEmpty(this);
    }

    @Override
    public void showLoading() {
        StatusHelper.showLoading(this);
    }

    public void showComplete() {
        StatusHelper.hideLoading(this);
    }

    /**
     * Shows the empty-state hint as a toast from a string resource id, not as a status layout.
     */
    public void showEmptyHint(int hintId) {
        StatusHelper.showToast(this, hintId);
    }

    public void showError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Same call as showError; both end in StatusHelper.showNetworkError with the given retry
     * listener.
     */
    public void showRetry(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    public void showLoadingRes(int id) {
        StatusHelper.showToast(this, id);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence message, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawable, message, listener);
    }

    public void showButtonLayout(Drawable drawable, CharSequence message, CharSequence button, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawable, message, button, listener);
    }

    public void showResLayout(int iconId, int messageId, int buttonId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, iconId, messageId, buttonId, listener);
    }

    public void showHintLayout(int messageId, int buttonId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, messageId, buttonId, listener);
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }


    @Override
    public void initData() {
        // Loading is shown before the request starts; the success callbacks end it with
        // showComplete, or show the empty hint if no rows come back.
        showLoading();
        // Any page type other than "1" is treated as the footprint page. getString must not
        // return null here, or equals throws.
        if (getString(PAGE_TYPE_KEY).equals("1")) {
            setTitle(getString(R.string.collection_title));
            loadCollectList();
        } else {
            setTitle("我的足迹");
            loadFootmarkList();
        }


        // The page type is checked again here: "1" uses item_collection rows and any other value
        // uses item_footprint. The page type string itself is also handed to the adapter.
        adapter = getString(PAGE_TYPE_KEY).equals("1") ? new CollectListAdapter(editMode, R.layout.item_collection, getString(PAGE_TYPE_KEY)) : new CollectListAdapter(editMode, R.layout.item_footprint, getString(PAGE_TYPE_KEY));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Registers this activity as the c_2.i_2 listener, so checkbox taps inside rows arrive in
        // F0.
        adapter.x1(this);
        adapter.setCheckedListener(this);


        // Registers an empty handler through z1; the anonymous c_2.k_2 handler below is passed to
        // the same method.
        adapter.z1((adapter, view, position) -> {


        });

        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // Rows are cast to CollectListApi.Bean on both page types, and the history list's
                // callback is typed with that same bean.
                String muti = ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getGoods_shop_type();
                Log.e("ewgfvwegewq", ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getGoods_shop_type());
                // Shop type "2" does nothing on tap; every other type opens the goods detail page.
                if (((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getGoods_shop_type().equals("2")) {

                } else {
                    // The URL is GOODS_DETAIL_URL followed by goods_id, then spe, specifications
                    // and type as query parameters, ending with an empty token parameter. The shop
                    // type and store are passed as separate arguments.
                    BrowserShopActivity.start(CollectionActivity.this.getContext(), AppUrls.GOODS_DETAIL_URL + ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getGoods_id() +
                            "&spe=" + ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getSpecifications_details() +
                            "&specifications=" + ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getSpecifications()

                            + "&type=" + ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getGoods_shop_type() + "&token=", muti, ((CollectListApi.Bean) CollectionActivity.this.adapter.getData().get(position)).getStore());
                }
            }
        });

        // Routes the select-all row and the delete button to onClick below.
        setOnClickListener(R.id.lin_all_check, R.id.tv_delete);
    }


    @Override
    public void onCheckChanged() {

    }

    /**
     * Static forwarders to the private load and cancel methods, called from the request callbacks
     * and the confirm-dialog listener with this activity passed in.
     */
    public static void reloadCollectList(CollectionActivity collectionActivity) {
        collectionActivity.loadCollectList();
    }

    public static void reloadFootmarkList(CollectionActivity collectionActivity) {
        collectionActivity.loadFootmarkList();
    }

    public static void deleteCollectItem(CollectionActivity collectionActivity, String pidStr) {
        collectionActivity.cancelCollect(pidStr);
    }

    public static void deleteFootmarkItem(CollectionActivity collectionActivity, String pidStr) {
        collectionActivity.cancelFootmark(pidStr);
    }

    /**
     * Returns eight strings, one for each index from 0 through 7, with the index embedded in each
     * string.
     */
    private List<String> fillStringList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("我是第" + i + "条目");
        }
        return list;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Retry target: it shows loading again and re-reads the page type, so a retry fetches the same
     * list that initData chose.
     */
    private void loadByPageType(StatusLayout statusLayout) {
        showLoading();

        if (getString(PAGE_TYPE_KEY).equals("1")) {
            loadCollectList();
        } else {
            loadFootmarkList();
        }
    }

    private void retryLoad() {
        // The lambda ignores the layout it receives apart from passing it on; loadByPageType does
        // not use it either.
        showError(layout -> loadByPageType(layout));
    }

    public void scheduleRetry() {
        // Posts the error screen to the activity's message queue rather than showing it inside the
        // failure callback.
        post(() -> retryLoad());
    }

    private void cancelCollect(String pidStr) {
        // Sends a cancel request for the saved-goods pids. pidStr is the comma-joined string from
        // getSelectedIds and is set as the request JSON body.
        b_2.j(this)
                .a(new CollectCandelApi()
                        .initToken()
                        .setJson(pidStr)).s(new
                a_2<HttpDataArray<CollectCandelApi.Bean>>(this) {
                    @Override
                    public void F(HttpDataArray<CollectCandelApi.Bean> response) {
                        // Reloads the list from the server rather than removing rows locally, so
                        // the shown list reflects what the server still holds.
                        reloadCollectList(CollectionActivity.this);

                        new TipsDialog.Builder(CollectionActivity.this.getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(response.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(NoOpDialogCallbackB.INSTANCE)
                                .show();

                    }
                });
    }

    private void loadCollectList() {
        b_2.j(this)
                .a(new CollectListApi()
                        .initToken())
                .s(new
                        a_2<HttpDataArray<CollectListApi.Bean>>(this) {
                            @Override
                            public void d0(Call call) {

                            }

                            @Override
                            public void S0(Call call) {

                            }

                            @Override
                            public void B0(Exception e) {
                                super.B0(e);
                                // The base handler runs first, then the retry error screen is
                                // scheduled; loading is not ended here.
                                CollectionActivity.this.scheduleRetry();
                            }

                            @Override
                            public void F(HttpDataArray<CollectListApi.Bean> response) {
                                // With at least one row, the manage button is offered and v1
                                // replaces the adapter data. With none, the button label is
                                // cleared and the bottom bar hidden; editMode itself is not reset.
                                if (response.getObj().size() > 0) {
                                    setRightTitle("管理");
                                    showComplete();

                                    adapter.v1(response.getObj());

                                } else {
                                    setRightTitle("");
                                    bottomLayout.setVisibility(View.GONE);
                                    showEmptyHint(R.string.collection_null_data);
                                }
                            }
                        });
    }

    private void cancelFootmark(String pidStr) {
        // Mirrors cancelCollect for history items, using FootmarkCandelApi, reloading the history
        // list, and dismissing through NoOpDialogCallbackC.
        b_2.j(this)
                .a(new FootmarkCandelApi()
                        .initToken()
                        .setJson(pidStr)).s(new
                a_2<HttpDataArray<FootmarkCandelApi.Bean>>(this) {
                    @Override
                    public void F(HttpDataArray<FootmarkCandelApi.Bean> response) {
                        reloadFootmarkList(CollectionActivity.this);

                        new TipsDialog.Builder(CollectionActivity.this.getContext())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(response.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(NoOpDialogCallbackC.INSTANCE)
                                .show();

                    }
                });
    }

    private void loadFootmarkList() {
        b_2.j(this)
                .a(new FootmarkListApi()
                        .initToken())
                .s(new
                        a_2<HttpDataArray<CollectListApi.Bean>>(this) {
                            @Override
                            public void d0(Call call) {

                            }

                            @Override
                            public void S0(Call call) {

                            }

                            @Override
                            public void B0(Exception e) {
                                super.B0(e);
                                CollectionActivity.this.scheduleRetry();

                            }

                            @Override
                            public void F(HttpDataArray<CollectListApi.Bean> response) {
                                // Same empty and non-empty handling as the saved-goods list, but
                                // with the history empty-hint string.
                                if (response.getObj().size() > 0) {
                                    setRightTitle("管理");
                                    showComplete();

                                    adapter.v1(response.getObj());

                                } else {
                                    setRightTitle("");
                                    bottomLayout.setVisibility(View.GONE);
                                    showEmptyHint(R.string.foot_mark_null_data);
                                }
                            }
                        });
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        // Only taps on a row's own checkbox are handled; other child views fall through with no
        // action.
        if (view.getId() == R.id.checkbox_child) {
            if (((CollectListApi.Bean) this.adapter.getData().get(position)).isTure()) {
                //选中状态

                CollectListApi.Bean notifacationItem = ((CollectListApi.Bean) this.adapter.getData().get(position));
                notifacationItem.setTure(false);
                // d1 writes the updated bean back at the same position so that row redraws with
                // its new flag.
                this.adapter.d1(position, notifacationItem);

                boolean s = false;
                // Clearing any single row always clears select-all, since the list can no longer
                // be fully selected.
                checkAllBox.setChecked(s);
            } else {
                //未选中状态

                CollectListApi.Bean notifacationItem = ((CollectListApi.Bean) this.adapter.getData().get(position));
                notifacationItem.setTure(true);
                this.adapter.d1(position, notifacationItem);


                // Ticking a row sets select-all only once every row is ticked; otherwise
                // select-all is left as it was.
                if (isAllSelected(this.adapter.getData())) {

                    boolean s = true;
                    checkAllBox.setChecked(s);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:

                // Delete needs at least one row and at least one ticked row. Otherwise only a
                // toast asking the user to tick items is shown, and no request is sent.
                if (adapter.getData().size() > 0 && countSelected(adapter.getData()) > 0) {
                    new MessageDialog.ConfirmDialogBuilder(getContext())
                            .setTitle("提示")
                            .setMessage("确定删除当前商品吗")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.ConfirmDialogListener() {
                                @Override
                                public void onCancel(f_2 dialog) {

                                }

                                @Override
                                public void onConfirm(f_2 dialog) {
                                    // The page type is read again at confirm time to pick which
                                    // cancel request to send; both branches send the same
                                    // comma-joined pids.
                                    if (getString(PAGE_TYPE_KEY).equals("1")) {
                                        deleteCollectItem(CollectionActivity.this, getSelectedIds(adapter.getData()));
                                    } else {
                                        deleteFootmarkItem(CollectionActivity.this, getSelectedIds(adapter.getData()));

                                    }
                                }
                            })
                            .show();

                } else {
                    toast("请勾选取消收藏商品");
                }

                break;
            case R.id.lin_all_check:

                // The select-all box is toggled by hand from its current state, and then every row
                // flag is set to match.
                if (checkAllBox.isChecked()) {
                    //选中状态
                    boolean isCheck = false;
                    checkAllBox.setChecked(isCheck);
                    deselectAll();
                } else {
                    //未选中状态
                    boolean isCheck = true;
                    checkAllBox.setChecked(isCheck);

                    selectAll();
                }
            default:
                break;
        }
    }

    public void selectAll() {
        // Sets the flag on each bean in place, then passes the same list back to v1 so the adapter
        // redraws all rows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            CollectListApi.Bean notifacationItem = ((CollectListApi.Bean) this.adapter.getData().get(i));
            notifacationItem.setTure(true);
        }
        adapter.v1(adapter.getData());
    }

    public void deselectAll() {
        // Clears the flag on every bean in place and passes the same list to v1 to redraw all
        // rows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            CollectListApi.Bean notifacationItem = ((CollectListApi.Bean) this.adapter.getData().get(i));
            notifacationItem.setTure(false);
        }
        adapter.v1(adapter.getData());
    }

    /**
     * Collects the pid of each ticked bean in list order, so an empty or unticked list yields an
     * empty string.
     */
    public String getSelectedIds(List<CollectListApi.Bean> adapterList) {

        List<String> productIds = new ArrayList<>();
        for (int i = 0; i < adapterList.size(); i++) {
            if (adapterList.get(i).isTure()) {
                productIds.add(adapterList.get(i).getPid());
            }
        }
        // joins the selected pids with commas
        String ids = "";
        for (int i = 0; i < productIds.size(); i++) {
            // Each pass rebuilds the string: from the second pid on, it copies the previous
            // result, then appends a comma and the pid. For pids a, b, c, this gives "a", then
            // "a,b", then "a,b,c".
            StringBuilder sb = new StringBuilder();
            if (i != 0) {
                sb.append(ids);
                ids = ",";
            }
            ids = sb.append(ids).append(productIds.get(i)).toString();
        }
        return ids;
    }

    public boolean isAllSelected(List<CollectListApi.Bean> adapterList) {

        int num = 0;
        for (int i = 0; i < adapterList.size(); i++) {
            if (adapterList.get(i).isTure()) {
                num++;
            }
        }

        // An empty list counts as all selected, since zero ticked equals zero rows.
        return num == adapterList.size();
    }

    /**
     * Counts ticked beans; onClick uses a count above zero to allow deletion.
     */
    public int countSelected(List<CollectListApi.Bean> adapterList) {

        int num = 0;
        for (int i = 0; i < adapterList.size(); i++) {
            if (adapterList.get(i).isTure()) {
                num++;
            }
        }

        return num;

    }

    @Override
    public void onRightClick(View view) {
        // Toggles edit mode: the label switches between the manage and done strings, the bottom
        // bar is shown only while editing, and the adapter is told whether to show checkboxes.
        if (editMode) {
            setRightTitle("管理");
            editMode = false;
            bottomLayout.setVisibility(View.GONE);
        } else {
            setRightTitle("完成");
            editMode = true;
            bottomLayout.setVisibility(View.VISIBLE);
        }
        adapter.setShowCheckbox(editMode);
    }

}
