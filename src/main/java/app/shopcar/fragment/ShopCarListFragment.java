/*
 * Shows one shopping-cart list in a RecyclerView and keeps the other screens in sync through the
 * default EventBus. requestCartList fetches the cart, and showCartData pre-ticks rows named by the
 * order bean passed in the arguments, then hands the list to the adapter. Ticking, quantity
 * changes, select-all and deletes mutate the rows in adapter.getData() in place and post
 * CartListHolder, CartItemsHolder or ItemInfo events with that same list. Incoming NamedFlag,
 * CartDeleteEvent and TextHolder events drive select-all, deletion and reloads. The fragment
 * registers with EventBus when its layout id is requested and unregisters in onDestroy.
 */
package app.shopcar.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CakesShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.DeleteShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.popup.ShopCarNumsPopup;

import common.StringUtils;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.CartDeleteEvent;
import app.model.CartItemsHolder;
import app.model.CartListHolder;
import app.model.ItemInfo;
import app.model.NamedFlag;
import app.model.TextHolder;
import app.ui.adapter.CheckableShopCarAdapter;
import app.home.HomeFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ShopCarListFragment extends BaseFragment<BaseActivity>
        implements d.g.a.c.a.c_2.i_2, CheckableShopCarAdapter.OnItemChangeListener {


    public RecyclerView recyclerView;
    public RelativeLayout headLayout;

    /**
     * Created in initView; showCartData, the click handlers and the network handlers all
     * dereference it, so it must exist before any cart response arrives.
     */
    private CheckableShopCarAdapter adapter;
    /**
     * These static helpers let anonymous listeners (the error view and the quantity popup) reach
     * the private request methods and the adapter through an explicit fragment reference.
     */
    public static void refreshCartList(ShopCarListFragment fragment) {
        fragment.requestCartList();
    }

    public static CheckableShopCarAdapter getAdapter(ShopCarListFragment fragment) {
        return fragment.adapter;
    }

    public static void updateItem(ShopCarListFragment fragment, String pid, String quantity, int position) {
        fragment.updateCartItem(pid, quantity, position);
    }

    /**
     * 展示购物车数据
     */
    public void showCartData(MeiYiShopCardApi.Bean cartList) {
        // An empty cart only installs the empty view; the list is still passed to the adapter and
        // the ItemInfo below still reports it.
        if (cartList.getCartList().size() <= 0) {
            adapter.g1(createEmptyView());
        }
        // Pre-ticks every cart row whose pid matches any pid in the order bean. For example, order
        // pids [A, C] against cart rows [A, B, C] tick A and C and leave B unticked. A pid with no
        // matching row is ignored.
        if (getSerializable(AppUrls.BundleKeys.orderKey) != null) {
            OrderNextApi.Bean bean = (OrderNextApi.Bean) getSerializable(AppUrls.BundleKeys.orderKey);
            for (int j = 0; j < bean.getPid().size(); j++) {
                for (int i = 0; i < cartList.getCartList().size(); i++) {
                    if (bean.getPid().get(j).equals(cartList.getCartList().get(i).getPid())) {
                        cartList.getCartList().get(i).setTure(true);
                    }
                }
            }
        }
        adapter.v1(cartList.getCartList());
        // The holders are posted only when an order bean was supplied, so listeners learn about
        // the rows that were ticked above.
        if (getSerializable(AppUrls.BundleKeys.orderKey) != null) {
            EventBus.getDefault().post(new CartListHolder(adapter.getData()));
            EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
        }
        // The third ItemInfo field is "1" when the adapter holds rows and "2" when it is empty.
        // The second field is the type string stored by newInstance.
        if (adapter.getData().size() > 0) {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "1"));
        } else {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "2"));
        }
    }

    /**
     * The type argument is stored under the literal "ShopCarListFragment_Type" key, and grid under
     * typeKey, where initView reads it to choose the header. The order bean may be null, which
     * disables pre-ticking.
     */
    public static ShopCarListFragment newInstance(String type, String grid, OrderNextApi.Bean list) {
        ShopCarListFragment fragment = new ShopCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUrls.BundleKeys.orderKey, list);
        bundle.putString(AppConstants.ShopCarConstants.typeKey, grid);
        bundle.putString("ShopCarListFragment_Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选择所有
     */
    public void selectAll() {
        // Flips the flag on each existing row and then passes the same list object back to the
        // adapter. No event is posted here.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setTure(true);
        }
        adapter.v1(adapter.getData());
    }

    /**
     * 取消所有选择
     */
    public void deselectAll() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setTure(false);
        }
        adapter.v1(adapter.getData());
    }


    @Override
    public void initView() {
        headLayout = findViewById(R.id.rel_head);
        recyclerView = findViewById(R.id.recy_fragment_shopcar0);
        TextView tvName = findViewById(R.id.tv_name);
        adapter = new CheckableShopCarAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Only the typeOne grid shows the header with a fixed title; every other grid hides the
        // header.
        if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
            tvName.setText("青禾优选•云朵清洁");
        } else {
            headLayout.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
        //设置子View点击事件
        adapter.x1(this);
        // The fragment is passed both as the i_2 implementation and as the item-change listener,
        // so onItemChanged reposts CartItemsHolder.
        adapter.setOnItemChangeListener(this);
        adapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
            }
        });
        setOnClickListener(R.id.lin_shop_name);
    }

    /**
     * 空数据的布局
     */
    private View createEmptyView() {
        // The view is inflated with attachToRoot false so the adapter can attach it itself. Its
        // click listener does nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return emptyView;
    }

    /**
     * 网络错误的布局
     */
    private View createErrorView() {
        View emptyView = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);

        // Tapping the error layout retries the cart request through refreshCartList.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCartList(ShopCarListFragment.this);
            }
        });
        return emptyView;
    }


    @Override
    public void initData() {
        requestCartList();
    }

    /**
     * 购物项的勾选与数量修改
     */
    @Override
    public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
        // Dispatches on the id of the tapped child view inside the row at position.
        switch (view.getId()) {
            case R.id.checkbox_child:
                // Toggles the tick. Unticking posts CartListHolder with null, while ticking posts
                // it with the full list. CartItemsHolder is posted with the full list in both
                // cases.
                if (this.adapter.getData().get(position).isTure()) {
                    MeiYiShopCardApi.Bean.CartListBean cartListBean = (MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position);
                    cartListBean.setTure(false);
                    this.adapter.d1(position, cartListBean);
                    EventBus.getDefault().post(new CartListHolder(null));
                } else {
                    MeiYiShopCardApi.Bean.CartListBean cartListBean = (MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position);
                    cartListBean.setTure(true);
                    this.adapter.d1(position, cartListBean);
                    EventBus.getDefault().post(new CartListHolder(this.adapter.getData()));
                }
                EventBus.getDefault().post(new CartItemsHolder(this.adapter.getData()));
                break;
            case R.id.lin_jia:
                // The quantity is capped at 99. For example, 5 sends "6" to the server, and 99
                // only shows a toast without any request. The local row changes only once
                // updateCartItem's F handler runs.
                if (this.adapter.getData().get(position).getQuantity() == 99) {
                    toast("最多只能购买99件哦！");
                } else {
                    updateCartItem(this.adapter.getData().get(position).getPid(), (this.adapter.getData().get(position).getQuantity() + 1) + "", position);
                }
                break;
            case R.id.lin_jian:
                // The quantity cannot go below 1. For example, 2 sends "1", and 1 only shows a
                // toast.
                if (this.adapter.getData().get(position).getQuantity() == 1) {
                    toast("最少购买1件哦！");
                } else {
                    updateCartItem(this.adapter.getData().get(position).getPid(), (this.adapter.getData().get(position).getQuantity() - 1) + "", position);
                }
                break;
            case R.id.lin_num:
                // The popup opens with the current quantity as text. The confirmed string is sent
                // unchanged and later parsed with Integer.parseInt, and the captured position
                // selects the row.
                ShopCarNumsPopup tyNumsPopup = new ShopCarNumsPopup(getAttachActivity(), this.adapter.getData().get(position).getQuantity() + "");
                tyNumsPopup.setAutoShowKeyboard(true);
                tyNumsPopup.setAdjustInputMethod(false);
                tyNumsPopup.setAdjustInputMode(262144);
                tyNumsPopup.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                    @Override
                    public void onQuantityConfirmed(String numbers) {
                        updateItem(ShopCarListFragment.this, getAdapter(ShopCarListFragment.this).getData().get(position).getPid(), numbers, position);
                        tyNumsPopup.dismiss();
                    }
                });
                tyNumsPopup.showPopupWindow();
                break;
        }
    }


    /**
     * 全选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarAllEvent(NamedFlag flag) {
        // Only a flag named "0" is acted on; its enabled state chooses between selectAll and
        // deselectAll.
        if (flag.getName().equals("0")) {
            if (flag.isEnabled()) {

                selectAll();
                Log.e("check", "shopCarAllEvent.getType()TURE");
            } else {
                deselectAll();
                Log.e("check", "shopCarAllEvent.getType()");
            }
        }
    }


    /**
     * 删除购物车中的单项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(CartDeleteEvent event) {
        // Type "0" deletes the item with the event's pid.
        if (event.getType().equals("0")) {
            deleteCartItem(event.getPid());
        } else if (event.getType().equals("1")) {

        } else if (event.getType().equals("2")) {

        } else if (event.getType().equals("3")) {

        }
    }

    /**
     * 删除购物车中商品
     */
    private void deleteCartItem(String pid) {
        // The F handler does not remove the row from the adapter; it only calls
        // StringUtils.saveStatus with "0" and the default bus.
        d.n.d.b_2.j(this)
                .a(new DeleteShopCarApi()
                        .initToken()
                        .setJson(pid))
                .s(new d.n.d.l.e_2<HttpData<DeleteShopCarApi.Bean>>() {
                    @Override
                    public void F(HttpData<DeleteShopCarApi.Bean> h) {
                        StringUtils.saveStatus("0", EventBus.getDefault());
                    }

                    @Override
                    public void B0(Exception e) {
                    }
                });
    }


    @Override
    public void onItemChanged() {
        // Reposts the current rows so listeners can recompute after the adapter reports a change.
        EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
        Log.e("123", "111111111111111111");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_shop_name:
                // Opens the laundry activity with the argument "3" when the shop-name row
                // registered in initView is clicked.
                HomeFragment.startLaundryActivity(getAttachActivity(), "3", null, "", null);
                break;
        }
    }


    /**
     * 修改购物项的数量
     */
    private void updateCartItem(String pid, String numbers, int position) {
        // The server is called first, and the local row is changed only in the F handler. Until
        // that handler runs, the old quantity stays on screen. The B0 handler leaves the row
        // unchanged.
        d.n.d.b_2.j(this)
                .a(new UpdateShopCarApi()
                        .setToken()
                        .setPid(pid)
                        .setQuantity(numbers))
                .s(new d.n.d.l.e_2<HttpData<UpdateShopCarApi.Bean>>() {
                    @Override
                    public void F(HttpData<UpdateShopCarApi.Bean> h) {
                        MeiYiShopCardApi.Bean.CartListBean cartListBean = (MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position);
                        // The numeric string becomes the row's quantity. For example, "6" becomes
                        // 6, after which CartItemsHolder is posted with the updated list.
                        cartListBean.setQuantity(Integer.parseInt(numbers));
                        adapter.d1(position, cartListBean);
                        EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));

                    }

                    @Override
                    public void B0(Exception e) {
                    }
                });
    }

    /**
     * 获取普洗有关信息(购物车)
     */
    private void requestCartList() {
        // The F handler renders the returned bean through showCartData; the B0 handler posts the
        // error ItemInfo.
        d.n.d.b_2.j(this)
                .a(new MeiYiShopCardApi()
                        .fillToken())
                .s(new d.n.d.l.e_2<HttpData<MeiYiShopCardApi.Bean>>() {
                    @Override
                    public void F(HttpData<MeiYiShopCardApi.Bean> h) {
                        showCartData(h.getObj());
                    }

                    @Override
                    public void B0(Exception e) {
                        postErrorState();
                    }
                });
    }

    /**
     * 获取干洗有关信息(购物车)
     */
    private void requestCakesShopCart() {
        // Sends CakesShopCardApi but handles the response as MeiYiShopCardApi.Bean, so it goes
        // through the same showCartData and error path as requestCartList.
        d.n.d.b_2.j(this)
                .a(new CakesShopCardApi()
                        .fillToken())
                .s(new d.n.d.l.e_2<HttpData<MeiYiShopCardApi.Bean>>() {
                    @Override
                    public void F(HttpData<MeiYiShopCardApi.Bean> h) {
                        showCartData(h.getObj());
                    }

                    @Override
                    public void B0(Exception e) {
                        postErrorState();
                    }
                });
    }

    /**
     * 发送请求失败的状态
     */
    public void postErrorState() {
        // Posts "2" in both the first and third fields, together with this fragment's type string.
        EventBus.getDefault().post(new ItemInfo("2", getString("ShopCarListFragment_Type"), "2"));
    }

    /**
     * 根据不同的类型刷新不同的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TextHolder textHolder) {
        // Text "0" reloads the cart through requestCartList.
        if (textHolder.getText().equals("0")) {
            requestCartList();
        } else if (textHolder.getText().equals("1")) {

        } else if (textHolder.getText().equals("2")) {

        } else if (textHolder.getText().equals("3")) {

        }
    }


    @Override
    public int getLayoutId() {
        // The isRegistered check keeps repeated calls from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.shopcar_list_fragment0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so the destroyed fragment stops receiving
        // cart events.
        EventBus.getDefault().unregister(this);
    }
}
