/*
 * Shows one paged list of orders, or of refund orders when the string under TYPE_KEY is "tui", and
 * drives each row action from it. loadList picks loadOrders or loadRefunds; both send pageIndex
 * and the TAB_KEY value and feed the result into the shared adapter, with emptyView and errorView
 * as fallbacks. F0 branches on the tapped view's id and then on its label text, asks for
 * confirmation through MessageDialog where needed, and sends cancel, delete, confirm, urge,
 * reorder or refund requests whose callbacks either reload from page 0 or remove the row in place.
 * Row taps open a details screen whose RESULT_OK reply reloads the list, and EventBus events can
 * also reload refunds. initData relies on the adapter, refresh layout and views that initView sets
 * up.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.model.SingleValueHolder;
import app.ui.adapter.OrderListAdapter;
import app.ui.dialog.MessageDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.api.OrderCancelApi;
import com.talrarex.xbsh.lxsh.http.api.OrderDeleteApi;
import com.talrarex.xbsh.lxsh.http.api.OrderListApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.OrderOkApi;
import com.talrarex.xbsh.lxsh.http.api.OrderUrgeApi;
import com.talrarex.xbsh.lxsh.http.api.RefundDeleteApi;
import com.talrarex.xbsh.lxsh.http.api.RefundListApi;
import com.talrarex.xbsh.lxsh.http.api.RefundResettingApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.AppLaundryActivity;
import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;
import com.talrarex.xbsh.lxsh.ui.activity.OrderDetailsGoPaymentActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ServiceSingleDetailsActivity;

import d.g.a.c.a.c_2;
import d.n.b.f_2;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import common.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public  final class OrderListFragment  extends BaseFragment<BaseActivity> implements
        c_2.i_2,
        OrderListAdapter.OnItemClickListener {

    /**
     * The one adapter that every loader and action callback reads rows from and writes into; it is
     * null until initView creates it.
     */
    private OrderListAdapter adapter;
    /**
     * Argument key for the list type: the value "tui" switches loading, empty text, dialog wording
     * and the details screen to the refund flow, and any other value selects the order flow.
     */
    private static final String TYPE_KEY = "OrderListFragment_Type";

    /**
     * The value under this key is sent as order_type by both list requests and is also passed to
     * the adapter's constructor.
     */
    private static final String TAB_KEY = "OrderListFragment_Type_Tab";
    private static final String TAB_KEY_EXTRA = "OrderListFragment_Type_Tab";

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Both views are inflated once in initEmptyAndErrorViews and reused: emptyView goes to
     * adapter.g1 when page 0 comes back empty or the last row is removed, and errorView goes to it
     * when a list request reaches B0.
     */
    public View emptyView;
    public View errorView;
    //分页id
    public int pageIndex=0;

    /**
     * Stores the strings as fragment arguments, which Android keeps when it re-creates the
     * fragment; order_type goes under TYPE_KEY and tab under TAB_KEY.
     */
    public static OrderListFragment newInstance(String order_type, String tab, String tabExtra) {
        OrderListFragment fragment=new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY,order_type);
        args.putString(TAB_KEY,tab);
        args.putString(TAB_KEY_EXTRA,tabExtra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflated against recyclerView with attachToRoot false, so it gets RecyclerView layout params
     * without being added to it; initData hands it to adapter.g1 before the first load.
     */
    private View createLoadingView(){
        return getLayoutInflater().inflate(R.layout.recycler_loading, recyclerView, false);
    }
    /**
     * Needs recyclerView already assigned, since it is the inflation parent; the empty text
     * depends on whether the type is "tui" or not.
     */
    private void initEmptyAndErrorViews(){
            emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
            ((TextView)emptyView.findViewById(R.id.tv_tis)).setText(getString(TYPE_KEY).equals("tui")?"还没有退款订单":"还没有订单，去首页逛逛吧");
            emptyView.setOnClickListener(v -> {

            });
            errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
            ((TextView)errorView.findViewById(R.id.tv_tis)).setText("网络出问题了，请检查网络");
            errorView.setOnClickListener(v -> {

            });
    }
    /**
     * pageIndex is the page number sent with every list request; setting it to 0 makes the
     * loaders' callbacks take their first-page branch.
     */
    private void refreshFromStart() {
        pageIndex = 0;
        loadList();
    }
    /**
     * Increments first, then loads; if that load reaches B0 the loaders step pageIndex back, so a
     * failed request for page 3 leaves it at 2 and the next attempt asks for page 3 again.
     */
    private void loadNextPage() {
        pageIndex = pageIndex+1;
        loadList();
    }
    /**
     * Receives the reply from the order details screen; only RESULT_OK reloads from page 0, and
     * any other code leaves the list unchanged.
     */
    private void onOrderDetailsResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
           refreshFromStart();
        }
    }
    private void onServiceResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            refreshFromStart();
        }
    }


    /**
     * 加载列表的方法
     */
    public  void loadList(){
        // Chooses the endpoint from the type alone; both loaders read pageIndex at call time, so
        // callers must set it before calling.
        if(getString(TYPE_KEY).equals("tui")) {
            loadRefunds();
        } else {
            loadOrders();
        }
    }
    /**
     * Marks the launch as the order-details case by storing typeTwo under orderNumberValue, and
     * adds the order number, store_type and name; the result comes back through the lambda to
     * onOrderDetailsResult.
     */
    public void openOrderDetails(Context context,String order_number,String store_type, String name){
        Intent intent=new Intent(context, OrderDetailsGoPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.SubmitOrdersConstants.orderNumberValue, AppConstants.SubmitOrdersConstants.typeTwo);//订单详情的值
        bundle.putString(AppConstants.SubmitOrdersConstants.orderNumberKey,order_number);//订单id号
        bundle.putString("store_type",store_type);
        bundle.putString(AppConstants.NameConstants.nameKey, name);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent,(resultCode, data)->onOrderDetailsResult(resultCode,data));
    }
    /**
     * Starts the evaluation screen without a result callback, so returning from it does not reload
     * the list; the whole row bean travels as one extra, and the empty bundle adds nothing.
     */
    public static void startEvaluation(Context context, GoPaymentApi.Bean bean) {
        Intent intent=new Intent(context, EvaluationPageActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(EvaluationPageActivity.EXTRA_EVALUATION_BEAN, bean);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * Sends a cancel request for one order; F shows a tip dialog and passes resetPage to the
     * builder's k, so the list restarts from page 0 rather than editing the row in place.
     */
    private void cancelOrder(String store_type,String order_number) {
        d.n.d.b_2.j(this)
                .a(new OrderCancelApi()
                        .setStoreType(store_type)
                        .fillToken()
                        .setOrderNumber(order_number)
                )
                .s(new d.n.d.l.a_2<HttpData<OrderCancelApi.Bean>>(this){
                    // Matches the one-argument shape that k expects; the dialog argument is
                    // ignored and the list restarts at page 0.
                    private void resetPage(f_2 dialog) {
                        pageIndex=0;
                        loadList();
                    }
                    @Override
                    public void F(HttpData<OrderCancelApi.Bean> result) {
                        new TipsDialog.Builder(getAttachActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.order_details_order_cancel_success)
                                .setDuration(AppConstants.requestCode)
                                .k(this::resetPage).show();
                    }

                });
    }
    /**
     * Unlike cancel, a delete removes the row locally through removeItem instead of reloading,
     * using the position captured when the button was tapped.
     */
    private void deleteOrder(String store_type,String order_number, int position) {
        d.n.d.b_2.j(this)
                .a(new OrderDeleteApi()
                        .setStoreType(store_type)
                        .fillToken()
                        .setOrderNumber(order_number))
                .s(new d.n.d.l.a_2<HttpData<OrderDeleteApi.Bean>>(this){
                    // Calls adapter.W0 at the position, then counts the remaining rows; when none
                    // remain, emptyView is passed to adapter.g1. For example, deleting the only
                    // row leaves size 0, so emptyView is handed over.
                    private void removeItem(int position,f_2 dialog) {
                        adapter.W0(position);
                        if(! (adapter.getData().size()> 0)) {
                            adapter.g1(emptyView);
                        }
                    }

                    @Override
                    public void F(HttpData<OrderDeleteApi.Bean> result) {
                        new TipsDialog.Builder(getAttachActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(getString(R.string.order_details_order_delete_success))
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    removeItem(position,dialog);
                                })
                                .show();
                    }
                });
    }
    /**
     * Page size comes from setNumDefault and the page number from pageIndex turned into a string,
     * so the first page is sent as "0".
     */
    private void loadOrders() {
        d.n.d.b_2.j(this)
                .a(new OrderListApi()
                        .loadToken()
                        .setNumDefault()
                        .setPage(pageIndex+"")
                        .setOrder_type(getString(TAB_KEY)))
                .s(new d.n.d.l.a_2<HttpDataArray<GoPaymentApi.Bean>>(this){


            @Override
                    public void B0(Exception e) {
                // Any failure clears the SwipeRefreshLayout spinner and passes errorView to g1,
                // whichever page was requested.
                super.B0(e);
                refreshLayout.setRefreshing(false);
                adapter.g1(errorView);
                // Only a later page rolls pageIndex back and calls adapter.H0; a failed first page
                // keeps 0.
                if (pageIndex > 0) {
                    pageIndex--;
                    adapter.H0();
                }
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpDataArray<GoPaymentApi.Bean> result) {
                            // Page 0 replaces the rows through v1 and clears the refresh spinner,
                            // first passing emptyView to g1 when the page is empty. A later page
                            // appends through p and then calls H0 if it had rows or I0 if it was
                            // empty; the spinner is cleared only in the page 0 branch and in B0.
                            if(pageIndex == 0) {
                                if( result.getObj().size() != 0) {

                                } else {
                                    adapter.g1(emptyView);
                                }

                                refreshLayout.setRefreshing(false);
                                adapter.v1(result.getObj());
                             } else {
                                adapter.p(result.getObj());
                                if(result.getObj().size() != 0) {
                                    adapter.H0();
                                } else {
                                    adapter.I0();
                                }
                            }
                    }

                   @Override
                    public void d0(Call call) {
                    }
                });
    }
    /**
     * Requests the data for ordering the same order again; F then opens
     * AppLaundryActivity.startShopCar with the shop id and object from the result.
     */
    private void reorder(String store_type,String order_number) {
        d.n.d.b_2.j(this)
                .a(new OrderNextApi()
                        .loadToken()
                        .setStore_type(store_type)
                        .setOrder_number(order_number))
                .s(new d.n.d.l.a_2<HttpData<OrderNextApi.Bean>>(this){
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpData<OrderNextApi.Bean> result) {
                        // Maps the order's store_type to the status saved through
                        // StringUtils.saveStatus and to the type passed on: "1" saves "2" and
                        // passes "3", "3" saves "0" and passes "2", "2" saves "1" and passes "1",
                        // "4" saves "3" and keeps "4"; any other value saves nothing and passes an
                        // empty type.
                        String type = store_type;
                        if (store_type.equals("1")) {
                            StringUtils.saveStatus("2", EventBus.getDefault());
                            type = "3";
                        } else if (store_type.equals("3")) {
                            StringUtils.saveStatus("0", EventBus.getDefault());
                             type = "2";
                        } else if (store_type.equals("2")) {
                            StringUtils.saveStatus("1", EventBus.getDefault());
                             type = "1";
                        } else if (store_type.equals("4")) {
                            StringUtils.saveStatus("3", EventBus.getDefault());
                             type = "4";
                        } else {
                             type = "";
                        }
                        AppLaundryActivity.startShopCar(getAttachActivity(), type,result.getObj().getShop_id(),result.getObj());
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }
    /**
     * Confirms receipt of an order; F shows the server's message in the tip dialog, and the k
     * callback resets to page 0 and reloads, as cancelOrder does.
     */
    private void confirmReceipt(String store_type,String order_number) {
        d.n.d.b_2.j(this)
                .a(new OrderOkApi()
                        .loadToken()
                        .setStore_type(store_type)
                        .setOrder_number(order_number))
                .s(new d.n.d.l.a_2<HttpData<OrderOkApi.Bean>>(this){
                    private void resetPage(f_2 dialog) {
                        pageIndex = 0;
                        loadList();
                    }

                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpData<OrderOkApi.Bean> result) {
                        new TipsDialog.Builder(getAttachActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage(result.getMessage())
                                .setDuration(AppConstants.requestCode)
                                .k(this::resetPage).show();
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }
    /**
     * Sends only the order number and toasts the server's message from F; the list is not
     * reloaded.
     */
    private void urgeShop(String order_number) {
        d.n.d.b_2.j(this)
                .a(new OrderUrgeApi()
                        .loadToken()
                        .setOrder_number(order_number))
                .s(new d.n.d.l.a_2<HttpData<OrderUrgeApi.Bean>>(this){
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpData<OrderUrgeApi.Bean> result) {
                        OrderListFragment.this.toast(result.getMessage());
                    }

                    @Override
                    public void d0(Call call) {

                    }
                });
    }
    /**
     * 删除退款订单
     */
    private void deleteRefund(String id, int position) {
        // Refund rows are identified by pid rather than by order number; on a result, the row at
        // position is removed locally, as in deleteOrder.
        d.n.d.b_2.j(this)
                .a(new RefundDeleteApi()
                        .loadToken()
                        .setPid(id))
                .s(new d.n.d.l.a_2<HttpData<RefundDeleteApi.Bean>>(this){
                    private void removeItem(int position,f_2 dialog) {
                        adapter.W0(position);
                        if(! (adapter.getData().size()> 0)) {
                            adapter.g1(emptyView);
                        }
                    }
                    @Override
                    public void F(HttpData<RefundDeleteApi.Bean> result) {
                        new TipsDialog.Builder(getAttachActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage("删除成功")
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    removeItem(position,dialog);
                                }).show();
                    }

                });
    }
    /**
     * Same paging and callback handling as loadOrders, but against RefundListApi with
     * setDefaultNum; the rows are parsed as GoPaymentApi.Bean too, so both lists share one row
     * type in the adapter.
     */
    private void loadRefunds() {
        d.n.d.b_2.j(this)
                .a(new RefundListApi()
                        .loadToken()
                        .setDefaultNum()
                        .setPage(pageIndex+"")
                        .setOrder_type(getString(TAB_KEY)))
                .s(new d.n.d.l.a_2<HttpDataArray<GoPaymentApi.Bean>>(this){
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        refreshLayout.setRefreshing(false);
                        adapter.g1(errorView);
                        if (pageIndex > 0) {
                            pageIndex--;
                            adapter.H0();
                        }
                    }

                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void F(HttpDataArray<GoPaymentApi.Bean> result) {
                        if(pageIndex == 0) {
                            if( result.getObj().size() != 0) {

                            } else {
                                adapter.g1(emptyView);
                            }

                            refreshLayout.setRefreshing(false);
                            adapter.v1(result.getObj());
                        } else {
                            adapter.p(result.getObj());
                            if(result.getObj().size() != 0) {
                                adapter.H0();
                            } else {
                                adapter.I0();
                            }
                        }
                    }

                    @Override
                    public void d0(Call call) {
                    }
                });
    }
    /**
     * 撤销退款订单
     */
    private void resetRefund(String id, int position) {
        // Revoking a refund request also removes the row locally instead of reloading, keyed by
        // the row's pid.
        d.n.d.b_2.j(this)
                .a(new RefundResettingApi()
                        .fillToken()
                        .setPid(id))
                .s(new d.n.d.l.a_2<HttpData<RefundResettingApi.Bean>>(this){
                    private void removeItem(int position,f_2 dialog) {
                        adapter.W0(position);
                        if(! (adapter.getData().size()> 0)) {
                            adapter.g1(emptyView);
                        }
                    }

                    @Override
                    public void F(HttpData<RefundResettingApi.Bean> result) {
                        new TipsDialog.Builder(getAttachActivity())
                                .setIcon(R.drawable.tips_finish_ic)
                                .setMessage("撤销退款成功")
                                .setDuration(AppConstants.requestCode)
                                .k(dialog -> {
                                    removeItem(position,dialog);
                                })
                                .show();
                    }
                });
    }

    /**
     * Branches on the view id and then on the view's label text, so one id means different actions
     * depending on the row's state. For example, the zlyd view labelled "再来一单" reorders, while the
     * same view labelled "查看开柜码" opens startBuffetArk with the order number.
     */
    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch(view.getId()) {
            case R.id.zlyd:
                TextView ly = (TextView) view;
                if (ly.getText().equals("再来一单")) {
                    reorder(this.adapter.getData().get(position).getStore_type(),this.adapter.getData().get(position).getOrder_number());
                } else if(ly.getText().equals("查看开柜码")) {
                    OrderDetailsGoPaymentActivity.startBuffetArk(getAttachActivity(), this.adapter.getData().get(position).getOrder_number());
                }
               break;
            case R.id.tv_qx:
                TextView qx = (TextView) view;
             // "催促商家" sends the urge request right away; "取消订单" first asks for confirmation and
             // cancels only from onConfirm.
             if(qx.getText().equals("催促商家")) {
                 urgeShop(this.adapter.getData().get(position).getOrder_number());
             } else if(qx.getText().equals("取消订单")) {
                 new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                         .setTitle("提示")
                         .setMessage("确认取消当前订单吗？")
                         .setConfirm(getString(R.string.common_confirm))
                         .setCancel("放弃")
                         .setListener(new MessageDialog.ConfirmDialogListener() {

                             @Override
                             public void onCancel(f_2 dialog) {


                             }

                             @Override
                             public void onConfirm(f_2 dialog) {

                                 // The row is read again inside onConfirm, at the position
                                 // captured when the button was tapped.
                                 cancelOrder(OrderListFragment.this.adapter.getData().get(position).getStore_type(),OrderListFragment.this.adapter.getData().get(position).getOrder_number());

                             }
                         })
                         .show();
             } else if(qx.getText().equals("查看配送")) {

             } else if(qx.getText().equals("查看物流")) {

             }
             break;
            // The fk label chooses the action: "去评价" opens evaluation with the whole row, "付款"
            // opens order details, and "确认收货" asks for confirmation before calling confirmReceipt.
            case R.id.fk:
                TextView fk = (TextView) view;
                if(fk.getText().equals("去评价")) {
                    startEvaluation(getAttachActivity(),this.adapter.getData().get(position));
                } else if(fk.getText().equals("付款")) {
                    openOrderDetails(getAttachActivity(),this.adapter.getData().get(position).getOrder_number(),this.adapter.getData().get(position).getStore_type(),this.adapter.getData().get(position).getName());
                } else if(fk.getText().equals("确认收货")) {
                    new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                            .setTitle("提示")
                            .setMessage("确认要收货吗")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel("放弃")
                            .setListener(new MessageDialog.ConfirmDialogListener() {

                                @Override
                                public void onCancel(f_2 dialog) {


                                }

                                @Override
                                public void onConfirm(f_2 dialog) {

                                    confirmReceipt(OrderListFragment.this.adapter.getData().get(position).getStore_type(),OrderListFragment.this.adapter.getData().get(position).getOrder_number());

                                }
                            })
                            .show();
                }
                break;
                // The delete button is shared by both lists: the dialog message and the request
                // depend on both the type and the label.
                case R.id.tv_delete:
                    TextView del = (TextView) view;
                    new MessageDialog.ConfirmDialogBuilder(getAttachActivity())
                            .setTitle("提示")
                            .setMessage(getString(TYPE_KEY).equals("tui") && del.getText().equals("撤销退款")?"确认撤销当前订单吗":"确认删除当前订单吗？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel("放弃")
                            .setListener(new MessageDialog.ConfirmDialogListener() {

                                @Override
                                public void onCancel(f_2 dialog) {


                                }

                                @Override
                                public void onConfirm(f_2 dialog) {
                                    // In the refund list, the label "撤销退款" revokes the refund
                                    // through resetRefund and any other label deletes it through
                                    // deleteRefund, both using the row's pid; in the order list
                                    // the order is deleted.
                                    if(getString(TYPE_KEY).equals("tui")) {
                                        if(del.getText().equals("撤销退款")) {
                                            resetRefund(OrderListFragment.this.adapter.getData().get(position).getPid(),position);
                                        } else {
                                            deleteRefund(OrderListFragment.this.adapter.getData().get(position).getPid(),position);
                                        }

                                    } else {
                                        deleteOrder(OrderListFragment.this.adapter.getData().get(position).getStore_type(), OrderListFragment.this.adapter.getData().get(position).getOrder_number(), position);
                                    }
                                }

                            })
                            .show();

                    break;


        }
    }
       //onItemClick打开详情页
    @Override
    public void onItemClick(int position) {
        // Refund rows open ServiceSingleDetailsActivity with the whole bean, and order rows open
        // order details by order number; both reload on RESULT_OK.
        if(getString(TYPE_KEY).equals("tui")) {
            openServiceDetails(getAttachActivity(), adapter.getData().get(position));
        } else {
            openOrderDetails(getAttachActivity(), adapter.getData().get(position).getOrder_number(), adapter.getData().get(position).getStore_type(), adapter.getData().get(position).getName());
        }
    }
    /**
     * Same launch pattern as openOrderDetails, but passes the bean under detailsKey and routes the
     * reply to onServiceResult.
     */
    public void openServiceDetails(Context context,  GoPaymentApi.Bean bean){
        Intent intent=new Intent(context, ServiceSingleDetailsActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(ServiceSingleDetailsActivity.detailsKey, bean);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent,(resultCode, data)->onServiceResult(resultCode,data));
    }

    /**
     * Registers with EventBus so that onOrderEvent receives events; the isRegistered guard is
     * needed because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.order_list_fragment;
    }

    /**
     * Unregisters before super.onDestroy, pairing with the registration in getLayoutId.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Hands the loading view to g1 before the first load, then wires pull-to-refresh to
     * refreshFromStart and passes loadNextPage with recyclerView to C1; x1 receives this fragment,
     * which implements c_2.i_2.
     */
    @Override
    public void initData() {
        adapter.g1(createLoadingView());
      loadList();
        refreshLayout.setOnRefreshListener(()->refreshFromStart());
        adapter.C1(() -> loadNextPage(),recyclerView);
        adapter.x1(this);
    }

    /**
     * Returns eight strings numbered 0 to 7.
     */
    private List<String> buildItems() {
        ArrayList<String> items = new ArrayList<>();
        for(int i=0;i<8;i++) {
            items.add("我是第"+i+"条目");
        }
        return items;
    }

    /**
     * Runs on the main thread, so it can touch the adapter and views; a reload happens only in a
     * fragment whose type is "tui", and it calls loadRefunds directly after resetting to page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(SingleValueHolder order) {
        if ((order.getValue().equals("0")?getString(TYPE_KEY).equals("tui"):getString(TYPE_KEY).equals("tui")) ) {
            pageIndex = 0;
            loadRefunds();
        }
    }


    /**
     * Creates the adapter from the type and tab strings, attaches it with a LinearLayoutManager,
     * and registers both this fragment and a c_2.k_2 whose o0 opens the same details screens as
     * onItemClick.
     */
    @Override
    public void initView() {
        refreshLayout=findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recy_fragment_order);
        adapter=new OrderListAdapter(getString(TYPE_KEY),getString(TAB_KEY));
        LinearLayoutManager linearLayoutManag = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManag);
        recyclerView.setAdapter(adapter);
         adapter.setOnItemClickListener(this);
       adapter.z1(new c_2.k_2() {
           @Override
           public void o0(c_2 adapter, View view, int position) {
                      // 根据状态判断可以跳的页面
                       if(getString(TYPE_KEY).equals("tui")) {
                            openServiceDetails(getAttachActivity(), OrderListFragment.this.adapter.getData().get(position));
                       } else {
                           openOrderDetails(getAttachActivity(), OrderListFragment.this.adapter.getData().get(position).getOrder_number(), OrderListFragment.this.adapter.getData().get(position).getStore_type(), OrderListFragment.this.adapter.getData().get(position).getName());
                        }
                     }
           });
               // Comes last because the empty and error views are inflated against recyclerView,
               // which is assigned above.
               initEmptyAndErrorViews();
    }

    /** Holds the fragment for the dialog listeners outside it (PageResetListener). */
    public static final class Owner {

        public final OrderListFragment outer;

        Owner(OrderListFragment outer) {
            this.outer = outer;
        }
    }
}
