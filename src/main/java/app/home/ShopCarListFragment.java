/*
 * Shows one kind of shopping cart in a list with a shop-name header. The kind is the
 * "ShopCarListFragment_Type" argument, "0" to "3", and every handler branches on it. Loading
 * starts when a TextHolder event names this type. The response goes to showCartData, or to
 * showLoadError on failure, and each of these posts an ItemInfo status. Taps on an item's
 * checkbox, plus, minus or quantity update the item and rebroadcast the list as CartItemsHolder or
 * CartListHolder events. The EventBus registration made in getLayoutId is paired with the
 * unregistration in onDestroy, and every @Subscribe method depends on that pairing.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CakesShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.DeleteShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.activity.ChooseAddressActivity;
import com.talrarex.xbsh.lxsh.ui.popup.ShopCarNumsPopup;

import app.aop.Permission;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.model.CartDeleteEvent;
import app.model.CartItemsHolder;
import app.model.CartListHolder;
import app.model.ItemInfo;
import app.model.NamedFlag;
import app.model.TextHolder;
import app.ui.adapter.CheckableShopCarAdapter;

import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.e_2;
import d.n.d.n.k_2;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：购物车
 **/
public final class ShopCarListFragment extends BaseFragment<BaseActivity> implements
        c_2.i_2,
        CheckableShopCarAdapter.OnItemChangeListener {


    /**
     * Stores the type under the same key that every later getString("ShopCarListFragment_Type")
     * call reads. A value other than "0" to "3" leaves the header texts as inflated, and every
     * type branch then does nothing.
     */
    public static ShopCarListFragment newInstance(String shopCarType) {
        ShopCarListFragment fragment = new ShopCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ShopCarListFragment_Type", shopCarType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in initView from the attached activity and reused there to inflate the header.
     */
    public LayoutInflater inflater;

    public RecyclerView recyclerView;
    public TextView tvAddress;
    /**
     * Created in initView. The click, event and network handlers all read it, so they assume
     * initView has already run.
     */
    private CheckableShopCarAdapter adapter;

    /**
     * Registers here because the base fragment asks for the layout before initView. The
     * isRegistered check matters because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.shopcar_list_fragment;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recy_fragment_shopcar);
        inflater = LayoutInflater.from(getAttachActivity());
        // Inflated with no parent, so the root's layout_ attributes in shopcar_head are not
        // applied at inflation time.
        View itemview = inflater.inflate(R.layout.shopcar_head,
                null);
        LinearLayout lin_shop_name = (LinearLayout) itemview.findViewById(R.id.lin_shop_name);
        LinearLayout lin_address = (LinearLayout) itemview.findViewById(R.id.lin_address);
        TextView tv_name = (TextView) itemview.findViewById(R.id.tv_name);
        tvAddress = (TextView) itemview.findViewById(R.id.tv_address);
        adapter = new CheckableShopCarAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.p1(itemview);

        // Only type "1" shows the address row, filled from
        // AppConstants.LocationConstants.addressKey. Types "0", "2" and "3" hide it and differ
        // only in the shop name shown.
        if (getString("ShopCarListFragment_Type").equals("0")) {
            tv_name.setText("示例干洗店");
            lin_address.setVisibility(View.GONE);


        } else if (getString("ShopCarListFragment_Type").equals("1")) {
            tv_name.setText("示例小超市");
            lin_address.setVisibility(View.VISIBLE);
            tvAddress.setText(AppConstants.LocationConstants.addressKey);

        } else if (getString("ShopCarListFragment_Type").equals("2")) {
            tv_name.setText("示例烘焙坊");
            lin_address.setVisibility(View.GONE);


        } else if (getString("ShopCarListFragment_Type").equals("3")) {
            tv_name.setText("团体卡专区");
            lin_address.setVisibility(View.GONE);


        }
        recyclerView.setAdapter(adapter);
        adapter.x1(this);
        adapter.setOnItemChangeListener(this);//单选多选改变按钮状态
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });

        // Both header rows route to onClick, which tells them apart by view id.
        setOnClickListener(lin_shop_name,lin_address);

    }

    @Override
    public void initData() {

    }

    /**
     * The shop-name row reopens the shop for this cart's type. For example, type "0" calls
     * startLaundryActivity with "3" and type "2" calls it with "1", while type "1" goes to the
     * convenience store screen instead.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_shop_name:
                if (getString("ShopCarListFragment_Type").equals("0")) {
                    HomeFragment.startLaundryActivity(getAttachActivity(), "3", null, "", null);
                } else if (getString("ShopCarListFragment_Type").equals("1")) {
                    HomeFragment.startConvenienceStoreActivity(getAttachActivity(), "");

                } else if (getString("ShopCarListFragment_Type").equals("2")) {
                    HomeFragment.startLaundryActivity(getAttachActivity(), "1", null, "", null);


                } else if (getString("ShopCarListFragment_Type").equals("3")) {
                    HomeFragment.startLaundryActivity(getAttachActivity(), "5", null, "", null);


                }
                break;
            // Goes through the @Permission-annotated method below rather than starting the
            // activity directly.
            case R.id.lin_address:
                startChooseAddressActivity(getAttachActivity());
                break;
        }

    }

    /**
     * Inflated against recyclerView with attachToRoot false, so its layout params resolve for the
     * list without adding it to the list yet. Taps on it are consumed and do nothing.
     */
    private View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        ((TextView) view.findViewById(R.id.tv_tis)).setText("购物车无商品");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * A tap on the error view retries loadByType with this fragment's own type, so a failed load
     * can be repeated from the list itself.
     */
    private View createErrorView() {
        View view = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        ((TextView) view.findViewById(R.id.tv_tis)).setText("网络出问题了，请检查网络");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadByType(getString("ShopCarListFragment_Type"));

            }
        });

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartUpdateEvent(TextHolder holder) {
        // The event may name a type other than this fragment's, so each fragment instance loads
        // only when the event names its own type.
        if (getString("ShopCarListFragment_Type").equals(holder.getText())) {
            loadByType(holder.getText());
        }
    }

    /**
     * Issues a request only for "0" (requestMeiYiCart) and "2" (requestCakesCart). For "1", "3" or
     * any other string nothing is requested and the list stays as it is.
     */
    public void loadByType(String shopCarType) {
        if (shopCarType.equals("0")) {//洗衣
            requestMeiYiCart();
        } else if (shopCarType.equals("1")) { //便利店
        } else if (shopCarType.equals("2")) { //面包
            requestCakesCart();

        } else if (shopCarType.equals("3")) { //团体卡
        }
    }

    /**
     * Casts every item to MeiYiShopCardApi.Bean.CartListBean, so the adapter data must hold only
     * that type. It sets each flag and then hands the same list back to the adapter. An empty list
     * skips the loop but still reaches the adapter call.
     */
    public void selectAllItems() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(i)).setTure(true);
        }
        adapter.v1(adapter.getData());


    }

    /**
     * Mirror of selectAllItems that clears every item's flag instead of setting it.
     */
    public void deselectAllItems() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(i)).setTure(false);
        }
        adapter.v1(adapter.getData());

    }

    /**
     * Builds eight label strings, numbered 0 to 7.
     */
    private List<String> buildItemList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("我是第" + i + "条目");
        }

        return list;
    }

    /**
     * The check is on the event's name, not on this fragment's type, so every registered instance
     * reacts to a "0" event by checking or unchecking its own items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartAllEvent(NamedFlag shopCarAllEvent) {
        if (shopCarAllEvent.getName().equals("0")) {
            if (shopCarAllEvent.isEnabled()) {
                selectAllItems();
                Log.e("check", "shopCarAllEvent.getType()TURE");
            } else {
                deselectAllItems();
                Log.e("check", "shopCarAllEvent.getType()");
            }
        }


    }


    /**
     * Handles taps on views inside an item row, dispatched by view id. The position indexes
     * adapter.getData(), and the item there is read as a CartListBean.
     */
    @Override
    public void F0(c_2 baseAdapter, View view, int position) {
        switch (view.getId()) {
            // Toggles the item's flag. Unchecking posts CartListHolder(null) and checking posts
            // CartListHolder with the whole list. Either way a CartItemsHolder with the list
            // follows, so listeners get two events per tap.
            case R.id.checkbox_child:
                if (((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).isTure()) {
                    MeiYiShopCardApi.Bean.CartListBean isHava = (MeiYiShopCardApi.Bean.CartListBean) adapter.getData()
                            .get(position);
                    isHava.setTure(false);
                    adapter.d1(position, isHava);
                    EventBus.getDefault().post(new CartListHolder(null));

                } else {
                    MeiYiShopCardApi.Bean.CartListBean isHava = (MeiYiShopCardApi.Bean.CartListBean) adapter.getData()
                            .get(position);
                    isHava.setTure(true);
                    adapter.d1(position, isHava);
                    EventBus.getDefault().post(new CartListHolder(adapter.getData()));

                }
                EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));

                break;


            // Sends the current quantity plus one as a string, for example 3 becomes "4". The
            // local item changes only after the update response arrives.
            case R.id.lin_jia:
                updateCartItem(((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getPid(), ((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getQuantity() + 1 + "", position);
                break;

            // Decrement stops at 1 with a toast, so the request never asks for zero. For example,
            // quantity 2 sends "1".
            case R.id.lin_jian:
                if (((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getQuantity() == 1) {
                    toast("最少购买一件哦！");

                } else {
                    updateCartItem(((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getPid(), ((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getQuantity() - 1 + "", position);

                }

                break;

            // The popup opens with the current quantity as text. The confirmed string is passed
            // unchanged to updateCartItem for the row that was tapped.
            case R.id.lin_num:
                ShopCarNumsPopup popup = new ShopCarNumsPopup(getAttachActivity(), ((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getQuantity() + "");
                popup.setAutoShowKeyboard(true);
                popup.setAdjustInputMethod(false);
                popup.setAdjustInputMode(262144);
                popup.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                    @Override
                    public void onQuantityConfirmed(String quantity) {
                        updateCartItem(((MeiYiShopCardApi.Bean.CartListBean) adapter.getData().get(position)).getPid(), quantity, position);
                        // Dismisses as soon as the request is issued, not after the server
                        // answers.
                        popup.dismiss();

                    }
                });
                popup.showPopupWindow();


                break;
        }


    }

    /**
     * The callback that receives the response passes its object to showCartData, and the callback
     * that receives an Exception calls showLoadError.
     */
    private void requestMeiYiCart() {
        ((k_2) b_2.j(this)
                .a(new MeiYiShopCardApi().fillToken()))
                .s(new e_2<HttpData<MeiYiShopCardApi.Bean>>() {
                    @Override
                    public void F(HttpData<MeiYiShopCardApi.Bean> res) {
                        showCartData(res.getObj());
                    }

                    @Override
                    public void B0(Exception e) {
                        showLoadError();
                    }
                });
    }

    /**
     * Uses a different request but reads the reply into the same MeiYiShopCardApi.Bean type, which
     * lets showCartData handle both cart kinds.
     */
    private void requestCakesCart() {
        ((k_2) b_2.j(this)
                .a(new CakesShopCardApi().fillToken()))
                .s(new e_2<HttpData<MeiYiShopCardApi.Bean>>() {
                    @Override
                    public void F(HttpData<MeiYiShopCardApi.Bean> res) {
                        showCartData(res.getObj());
                    }

                    @Override
                    public void B0(Exception e) {
                        showLoadError();
                    }
                });
    }

    /**
     * The position is fixed when the request is made, so whichever item is at that index when the
     * response arrives is the one rewritten. Only type "0" applies the result: it parses the sent
     * quantity into the item, refreshes that row and rebroadcasts the list.
     */
    private void updateCartItem(String pid, String quantity, final int position) {
        ((k_2) b_2.j(this)
                .a(new UpdateShopCarApi()
                        .setToken()
                        .setPid(pid)
                        .setQuantity(quantity)))
                .s(new e_2<HttpData<UpdateShopCarApi.Bean>>() {
                    @Override
                    public void F(HttpData<UpdateShopCarApi.Bean> res) {
                        if (getString("ShopCarListFragment_Type").equals("0")) {
                            MeiYiShopCardApi.Bean.CartListBean isHava = (MeiYiShopCardApi.Bean.CartListBean) adapter.getData()
                                    .get(position);
                            isHava.setQuantity(Integer.parseInt(quantity));
                            adapter.d1(position, isHava);
                            EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));

                        } else if (getString("ShopCarListFragment_Type").equals("1")) {

                        } else if (getString("ShopCarListFragment_Type").equals("2")) {

                        } else if (getString("ShopCarListFragment_Type").equals("3")) {

                        }

                    }

                    @Override
                    public void B0(Exception e) {

                    }
                });
    }

    /**
     * Sends the given string as the delete request's JSON body. On a response it reloads the whole
     * cart for this type rather than removing rows locally.
     */
    private void deleteCartItem(String items) {
        ((k_2) b_2.j(this)
                .a(new DeleteShopCarApi().initToken()
                        .setJson(items)))
                .s(new e_2<HttpData<DeleteShopCarApi.Bean>>() {
                    @Override
                    public void F(HttpData<DeleteShopCarApi.Bean> res) {
                        loadByType(getString("ShopCarListFragment_Type"));

                    }

                    @Override
                    public void B0(Exception e) {

                    }
                });
    }

    /**
     * Every registered instance receives this event, but only the type "0" fragment forwards the
     * pid to deleteCartItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartRemoveEvent(CartDeleteEvent cartDeleteEvent) {
        if (getString("ShopCarListFragment_Type").equals("0")) {
            deleteCartItem(cartDeleteEvent.getPid());
        } else if (getString("ShopCarListFragment_Type").equals("1")) {

        } else if (getString("ShopCarListFragment_Type").equals("2")) {

        } else if (getString("ShopCarListFragment_Type").equals("3")) {

        }

    }

    /**
     * For types "0" and "2", an empty cart first installs the empty view. The list is then given
     * to the adapter and ItemInfo("1") is posted, even when the list is empty. Type "1" only
     * installs the empty view and never shows items.
     */
    public void showCartData(MeiYiShopCardApi.Bean bean) {
        if (getString("ShopCarListFragment_Type").equals("0")) {
            if (bean.getCartList().size() <= 0) {
                adapter.g1(createEmptyView());
            }
            adapter.v1(bean.getCartList());
            EventBus.getDefault().post(new ItemInfo("1"));
        } else if (getString("ShopCarListFragment_Type").equals("1")) {
            if (bean.getCartList().size() <= 0) {
                adapter.g1(createEmptyView());
            }

        } else if (getString("ShopCarListFragment_Type").equals("2")) {
            if (bean.getCartList().size() <= 0) {
                adapter.g1(createEmptyView());
            }
            adapter.v1(bean.getCartList());
            EventBus.getDefault().post(new ItemInfo("1"));

        } else if (getString("ShopCarListFragment_Type").equals("3")) {
        }

    }

    /**
     * Types "0", "1" and "2" post ItemInfo("2") and install the retry view; type "3" does nothing.
     * For type "2" the view is set before the event is posted, which is the reverse of the other
     * two.
     */
    public void showLoadError() {
        if (getString("ShopCarListFragment_Type").equals("0")) {
            EventBus.getDefault().post(new ItemInfo("2"));
            adapter.g1(createErrorView());
        } else if (getString("ShopCarListFragment_Type").equals("1")) {
            EventBus.getDefault().post(new ItemInfo("2"));
            adapter.g1(createErrorView());
        } else if (getString("ShopCarListFragment_Type").equals("2")) {
            adapter.g1(createErrorView());
            EventBus.getDefault().post(new ItemInfo("2"));
        } else if (getString("ShopCarListFragment_Type").equals("3")) {
        }
    }

    /**
     * Called by the adapter through the listener set in initView. It rebroadcasts the current list
     * so totals elsewhere can follow per-item changes.
     */
    @Override
    public void onItemChanged() {
        EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));


    }

    /**
     * Ends the registration made in getLayoutId, after which no cart events reach this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Started with startActivity rather than for a result, so no chosen address comes back through
     * this fragment.
     */
    @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startChooseAddressActivity(final Context context) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        // outside an Activity a new task is needed to start one
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
