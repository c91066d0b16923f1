/*
 * Shows the user's cart in a RecyclerView backed by a CheckableShopCarAdapter and keeps other
 * screens in step through EventBus. initData calls loadCartList, whose success path goes to
 * handleCartList: it pre-checks rows whose pid appears in an optional order bean from the
 * arguments, hands the list to the adapter, and posts holder and ItemInfo events. Row taps in F0
 * send quantity updates to the server and change the row only after success, or toggle selection
 * locally and post holders. Incoming TextHolder, CartDeleteEvent and NamedFlag events reload,
 * delete, or check and uncheck all rows. The bus registration done in getLayoutId is paired with
 * unregister in onDestroy.
 */
package app.shopcar.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.e_2;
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
import app.home.HomeFragment;
import app.model.CartDeleteEvent;
import app.model.CartItemsHolder;
import app.model.CartListHolder;
import app.model.ItemInfo;
import app.model.NamedFlag;
import app.model.TextHolder;
import app.ui.adapter.CheckableShopCarAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表
 */
public final class ShopCarListFragment3 extends BaseFragment<BaseActivity>
        implements c_2.i_2,
        CheckableShopCarAdapter.OnItemChangeListener{
    /**
     * Assigned in initView; also used as the parent when inflating the empty and error views, with
     * attachToRoot false.
     */
    public RecyclerView recyclerView;

    /**
     * Static pass-throughs so anonymous listeners can reach private members; the error view uses
     * this one, and the quantity popup uses getAdapter and updateCartNum.
     */
    public static void reloadCartList(ShopCarListFragment3 shopCarListFragment3) {
        shopCarListFragment3.loadCartList();
    }

    public static CheckableShopCarAdapter getAdapter(ShopCarListFragment3 shopCarListFragment3) {
        return shopCarListFragment3.adapter;
    }

    public static void updateCartNum(ShopCarListFragment3 shopCarListFragment3, String str, String str2, int i) {
        shopCarListFragment3.updateCartItemNum(str, str2, i);
    }

    /**
     * type2 is stored under "ShopCarListFragment_Type" and echoed back in every ItemInfo; type1
     * decides whether the shop header shows; a null nextApi means no rows are pre-checked and no
     * holders are posted on load.
     */
    public static ShopCarListFragment3 newInstance(String type2, String type1, OrderNextApi.Bean nextApi) {
        ShopCarListFragment3 fragment = new ShopCarListFragment3();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUrls.BundleKeys.orderBeanKey, nextApi);
        bundle.putString(AppConstants.ShopCarConstants.typeKey, type1);
        bundle.putString("ShopCarListFragment_Type", type2);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CheckableShopCarAdapter adapter;
    public RelativeLayout headLayout;

    @Override
    public void initView() {
        headLayout = findViewById(R.id.rel_head);
        recyclerView = findViewById(R.id.recy_fragment_shopcar2);
        TextView tv_name = findViewById(R.id.tv_name);
        adapter = new CheckableShopCarAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManager);


        // Only typeOne shows the header with a shop name; every other type hides the whole header
        // layout.
        if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
            tv_name.setText("晨光烘焙坊");
        } else {
            headLayout.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
        // Passes this fragment, as the c_2.i_2 whose F0 handles the plus, minus, checkbox and
        // quantity views, to x1.
        adapter.x1(this);
        adapter.setOnItemChangeListener(this);
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });

        // Routes header taps to onClick below.
        setOnClickListener(R.id.lin_shop_name);
    }

    //选中全部商品
    public void checkAllItems() {
        // Sets the flag on every row, then passes the same list back to v1 so the rows are
        // redrawn.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setTure(true);
        }
        adapter.v1(adapter.getData());
    }

    //取消选中全部商品
    public void uncheckAllItems() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setTure(false);
        }
        adapter.v1(adapter.getData());
    }

    @Override
    public void initData() {
        loadCartList();
    }

    private void loadCartList() {
        // Sends the cart request with the token filled in; success hands the response's obj to
        // handleCartList, failure posts the failure ItemInfo.
        b_2.j(ShopCarListFragment3.this).a(new CakesShopCardApi().fillToken()).s(new e_2<HttpData<MeiYiShopCardApi.Bean>>() {
            @Override
            public void F(HttpData<MeiYiShopCardApi.Bean> httpData) {
                handleCartList(httpData.getObj());
            }

            @Override
            public void B0(Exception e) {
                notifyLoadFailed();
            }
        });
    }

    //处理购物车列表数据
    public void handleCartList(MeiYiShopCardApi.Bean beans) {
        // An empty cart gets the empty view, but the method continues so the "empty" ItemInfo is
        // still posted below.
        if (beans.getCartList().size() <= 0) {
            adapter.g1(createEmptyView());
        }

        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            OrderNextApi.Bean o = getSerializable(AppUrls.BundleKeys.orderBeanKey);
            // Compares every order pid against every cart row; for order pids [A, C] and cart rows
            // [A, B, C], rows 0 and 2 end up checked while B stays as the server sent it.
            for (int j = 0; j < o.getPid().size(); j++) {
                for (int i = 0; i < beans.getCartList().size(); i++) {
                    if (o.getPid().get(j).equals(beans.getCartList().get(i).getPid()))
                        beans.getCartList().get(i).setTure(true);
                }
            }
        }

        adapter.v1(beans.getCartList());
        // Holders are posted only when an order bean came in, because only then may rows have been
        // pre-checked here.
        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            EventBus.getDefault().post(new CartListHolder(adapter.getData()));
            EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
        }

        // The third ItemInfo field is "1" when the cart has rows and "2" when it is empty; the
        // first field "1" marks a successful load, against "2" in notifyLoadFailed.
        if (adapter.getData().size() > 0) {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "1"));
        } else {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "2"));
        }

    }

    //"2" 时重新获取购物车列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarTypeEvent(TextHolder textHolder) {
        // Only the text "2" acts, by reloading the list; "0", "1", "3" and any other text are
        // ignored.
        if (textHolder.getText().equals("0") || textHolder.getText().equals("1")) {

        } else if (textHolder.getText().equals("2")) {
            loadCartList();

        } else if (textHolder.getText().equals("3")) {

        }
    }

    //获取购物车列表数据失败
    public void notifyLoadFailed() {
        EventBus.getDefault().post(new ItemInfo("2", getString("ShopCarListFragment_Type"), "2"));
    }

    //"2" 时删除购物车一个商品
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarDeleteEvent(CartDeleteEvent deleteEvent) {
        // Only type "2" deletes the item whose pid the event carries; all other types are ignored.
        if (deleteEvent.getType().equals("0") || deleteEvent.getType().equals("1")) {

        } else if (deleteEvent.getType().equals("2")) {
            deleteCartItem(deleteEvent.getPid());
        } else if (deleteEvent.getType().equals("3")) {

        }
    }

    //点击加减号、勾选框和数量
    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lin_jia:
                // Quantity is kept within 1 to 99; at 5, a plus tap requests "6" and a minus tap
                // requests "4", and the row itself changes only when the update request succeeds.
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() == 99) {
                    toast("最多只能购买99件哦！");
                    return;
                }
                updateCartItemNum(((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getPid(),
                        ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() + 1 + "",
                        position);
                break;
            case R.id.lin_jian:
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() == 1) {
                    toast("最少购买一件哦！");
                    return;
                }
                updateCartItemNum(((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getPid(),
                        ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() - 1 + "",
                        position);
                break;
            case R.id.checkbox_child:
                // Unchecking posts CartListHolder with null, while checking posts the whole list;
                // in both cases CartItemsHolder with the current data follows.
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).isTure()) {
                    ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).setTure(false);
                    this.adapter.d1(position, ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)));
                    EventBus.getDefault().post(new CartListHolder(null));
                } else {
                    ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).setTure(true);
                    this.adapter.d1(position, ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)));
                    EventBus.getDefault().post(new CartListHolder(this.adapter.getData()));
                }
                EventBus.getDefault().post(new CartItemsHolder(this.adapter.getData()));
                break;
            case R.id.lin_num:
                final ShopCarNumsPopup shopCarNumsPopup = new ShopCarNumsPopup(getAttachActivity(),
                        ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() + "");
                shopCarNumsPopup.setAutoShowKeyboard(true);
                shopCarNumsPopup.setAdjustInputMethod(false);
                shopCarNumsPopup.setAdjustInputMode(262144);
                shopCarNumsPopup.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                    @Override
                    public void onQuantityConfirmed(String num) {
                        // The popup gives back the entered number as a string; the popup is
                        // dismissed as soon as the request is sent, not when it succeeds.
                        updateCartNum(ShopCarListFragment3.this, ((MeiYiShopCardApi.Bean.CartListBean) getAdapter(ShopCarListFragment3.this).getData().get(position)).getPid(), num, position);
                        shopCarNumsPopup.dismiss();
                    }
                });
                shopCarNumsPopup.showPopupWindow();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    //购物车数目修改
    private void updateCartItemNum(String pid, final String num, final int position) {
        b_2.j(this).a(new UpdateShopCarApi().setToken().setPid(pid).setQuantity(num)).s(new e_2<HttpData<UpdateShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<UpdateShopCarApi.Bean> httpData) {
                // Re-reads the row at the position captured when the request was sent, stores the
                // new quantity parsed from num, redraws that row, and posts the updated list so
                // listeners can recount.
                MeiYiShopCardApi.Bean.CartListBean cartListBean = adapter.getData().get(position);
                cartListBean.setQuantity(Integer.parseInt(num));
                adapter.d1(position, cartListBean);
                EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
            }

            @Override
            public void B0(Exception e) {

            }
        });
    }

    //删除一个商品
    private void deleteCartItem(String itemId) {
        b_2.j(this).a(new DeleteShopCarApi().initToken().setJson(itemId)).s(new e_2<HttpData<DeleteShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<DeleteShopCarApi.Bean> httpData) {
                // On success passes "2" and the default bus to StringUtils.saveStatus; a failed
                // delete leaves the list unchanged.
                StringUtils.saveStatus("2", EventBus.getDefault());
            }

            @Override
            public void B0(Exception e) {

            }
        });
    }

    //购物车有几个商品
    @Override
    public void onItemChanged() {
        Log.e("devuser", "ddddddddddddddddddddd");
        // Posts the current rows again whenever the adapter reports a change.
        EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarAllEvent(NamedFlag shopCarAllEvent) {
        // Only a flag named "2" acts: enabled checks every row, disabled unchecks every row.
        if (shopCarAllEvent.getName().equals("2")) {
            if (shopCarAllEvent.isEnabled()) {
                checkAllItems();
                Log.e("check", "shopCarAllEvent.getType()TURE");
            } else {
                uncheckAllItems();
                Log.e("check", "shopCarAllEvent.getType()");
            }
        }
    }

    private View createEmptyView() {
        View inflate = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return inflate;
    }

    private View createErrorView() {
        View inflate = getLayoutInflater().inflate(R.layout.error_view, this.recyclerView, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error view runs the same request as initData.
                ShopCarListFragment3.reloadCartList(ShopCarListFragment3.this);
            }
        });
        return inflate;
    }

    @Override
    public int getLayoutId() {
        // Registering here, guarded by isRegistered, keeps the subscriber methods live from the
        // time the layout is requested; EventBus throws if the same subscriber is registered
        // twice, so the guard matters when this runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.shopcar_list_fragment2;

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_shop_name:
                // Tapping the shop name opens HomeFragment.startLaundryActivity with "1", an empty
                // string and two nulls; any other view id is ignored.
                HomeFragment.startLaundryActivity(getAttachActivity(), "1", null, "", null);
                return;
            default:
                return;
        }
    }
}
