/*
 * Shows one store's shopping cart as a checkable list where the user can tick items, change
 * quantities, delete items and switch stores. initData loads the storefronts of type "3" and
 * computes a distance for each. It then picks the store id and calls refreshCart, which fetches
 * the cart that showCartData puts into the adapter. In typeOne mode the store id is the nearest
 * store; otherwise it comes from the storeIdKey argument. Selection and quantity changes go out
 * over EventBus as CartListHolder and CartItemsHolder, while incoming NamedFlag, TextHolder and
 * CartDeleteEvent messages drive select-all, reload and delete. The storeId field is shared by
 * loading, reloading and clicks, and in typeOne mode it is mirrored in
 * ShopCarFragment.convenienceStoreId.
 */
package app.shopcar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.l.e_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.DeleteShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.SmkShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.SelectStoresActivity;
import com.talrarex.xbsh.lxsh.ui.popup.ShopCarNumsPopup;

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
import app.home.ShopCarFragment;
import app.util.MapUtils;
import app.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements c_2.i_2 through F0, which handles clicks on the views inside each row, and the
 * adapter's OnItemChangeListener through onItemChanged.
 */
public final class ShopCarListFragment2 extends BaseFragment<BaseActivity> implements c_2.i_2, CheckableShopCarAdapter.OnItemChangeListener {
    public RecyclerView recyclerView;
    public RelativeLayout headLayout;
    private CheckableShopCarAdapter cartAdapter;
    public TextView addressText;
    /**
     * Starts empty and is set by loadStorefronts, onStoreSelected or onCartStatusEvent;
     * refreshCart sends whatever value it holds at that moment.
     */
    private String storeId = "";

    @Override
    public void initView() {
        headLayout = findViewById(R.id.rel_head);
        recyclerView = findViewById(R.id.recy_fragment_shopcar1);
        TextView name = findViewById(R.id.tv_name);
        addressText = findViewById(R.id.tv_address);
        cartAdapter = new CheckableShopCarAdapter();
        LinearLayoutManager shopCarLinearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(shopCarLinearLayoutManager);
        // In typeOne mode the header shows a fixed store name; in every other mode the whole head
        // layout is hidden, including the store name and address rows that onClick handles.
        if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
            name.setText("示例超市");
        } else {
            headLayout.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(cartAdapter);
        // The fragment is handed to the adapter both through x1, as the c_2.i_2 whose F0 reacts to
        // row views, and as the item change listener; the z1 callback below has an empty body.
        cartAdapter.x1(this);
        cartAdapter.setOnItemChangeListener(this);
        cartAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });
        setOnClickListener(R.id.lin_shop_name, R.id.lin_address);
    }

    @Override
    public int getLayoutId() {
        // Registration happens here, and the isRegistered check keeps a repeated call from
        // registering twice, which EventBus rejects; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.shopcar_list_fragment1;
    }

    @Override
    public void initData() {
        // The cart is not fetched here directly: loadStorefronts must settle storeId first and
        // then calls refreshCart itself.
        loadStorefronts("3");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAllEvent(NamedFlag shopCarAllEvent) {
        if (shopCarAllEvent.getName().equals("1")) {
            if (shopCarAllEvent.isEnabled()) {
                selectAllItems();
                Log.e("check", "shopCarAllEvent.getType()TURE");
            } else {
                unselectAllItems();
                Log.e("check", "shopCarAllEvent.getType()");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartStatusEvent(TextHolder updateShopCarStatusEvent) {
        if (updateShopCarStatusEvent.getText().equals("0")) {
        } else if (updateShopCarStatusEvent.getText().equals("1")) {
            if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
                storeId = ShopCarFragment.convenienceStoreId;
            }
            refreshCart();
        } else if (updateShopCarStatusEvent.getText().equals("2")) {
        } else if (updateShopCarStatusEvent.getText().equals("3")) {
        }
    }

    @Override
    public void onItemChanged() {
        Log.e("tester", "ddddddddddddddddddddd");
        EventBus.getDefault().post(new CartItemsHolder(cartAdapter.getData()));
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.checkbox_child:
                if (cartAdapter.getData().get(position).isTure()) {
                    MeiYiShopCardApi.Bean.CartListBean bean = cartAdapter.getData().get(position);
                    bean.setTure(false);
                    cartAdapter.d1(position, bean);
                    EventBus.getDefault().post(new CartListHolder(null));
                } else {
                    MeiYiShopCardApi.Bean.CartListBean bean = cartAdapter.getData().get(position);
                    bean.setTure(true);
                    cartAdapter.d1(position, bean);
                    EventBus.getDefault().post(new CartListHolder(cartAdapter.getData()));
                }
                EventBus.getDefault().post(new CartItemsHolder(cartAdapter.getData()));
                break;
            case R.id.lin_num:
                // The popup opens with the current quantity as text; the confirmed string goes to
                // updateCartNum as typed, using the position captured at click time.
                ShopCarNumsPopup shopCarNumsPopup = new ShopCarNumsPopup(getAttachActivity(), cartAdapter.getData().get(position).getQuantity() + "");
                shopCarNumsPopup.setAutoShowKeyboard(true);
                shopCarNumsPopup.setAdjustInputMethod(false);
                shopCarNumsPopup.setAdjustInputMode(262144);
                shopCarNumsPopup.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                    @Override
                    public void onQuantityConfirmed(String quantity) {
                        updateCartNum(cartAdapter.getData().get(position).getPid(), quantity, position);
                        shopCarNumsPopup.dismiss();
                    }
                });
                shopCarNumsPopup.showPopupWindow();
                break;
            case R.id.lin_jia:
                // The plus and minus buttons keep the quantity within 1 to 99: at exactly 99 plus
                // only shows a toast, and at exactly 1 minus does the same. For example, a
                // quantity of 5 sends "6" for plus and "4" for minus.
                if (cartAdapter.getData().get(position).getQuantity() == 99) {
                    toast("最多只能购买99件哦！");
                    return;
                }
                updateCartNum(cartAdapter.getData().get(position).getPid(), (cartAdapter.getData().get(position).getQuantity() + 1) + "", position);
                break;
            case R.id.lin_jian:
                if (cartAdapter.getData().get(position).getQuantity() == 1) {
                    toast("最少购买一件哦！");
                    return;
                }
                updateCartNum(cartAdapter.getData().get(position).getPid(), (cartAdapter.getData().get(position).getQuantity() - 1) + "", position);
                break;
        }
    }

    /**
     * Sets every bean in place and passes the same list back to the adapter through v1; unlike F0,
     * no selection event is posted here.
     */
    public void selectAllItems() {
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            MeiYiShopCardApi.Bean.CartListBean bean = cartAdapter.getData().get(i);
            bean.setTure(true);
        }
        cartAdapter.v1(cartAdapter.getData());
    }

    public void unselectAllItems() {
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            MeiYiShopCardApi.Bean.CartListBean bean = cartAdapter.getData().get(i);
            bean.setTure(false);
        }
        cartAdapter.v1(cartAdapter.getData());
    }

    private void refreshCart() {
        Log.e("fwefwegfweg", storeId);
        // The F override hands the response's obj to showCartData; the B0 override only posts the
        // empty state.
        b_2.j(this).a(new SmkShopCardApi().fillToken().setStoreId(storeId)).s(new e_2<HttpData<MeiYiShopCardApi.Bean>>() {
            @Override
            public void F(HttpData<MeiYiShopCardApi.Bean> response) {
                showCartData(response.getObj());
            }

            @Override
            public void B0(Exception e) {
                postEmptyState();
            }
        });
    }

    /**
     * The row's quantity changes locally only in the F override, after the server call; B0 is
     * empty, so the list keeps the old count in that case. The parameter i is the row position
     * captured when the click happened.
     */
    private void updateCartNum(String pid, String num, int i) {
        b_2.j(this).a(new UpdateShopCarApi().setToken().setPid(pid).setQuantity(num)).s(new e_2<HttpData<UpdateShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<UpdateShopCarApi.Bean> response) {
                MeiYiShopCardApi.Bean.CartListBean bean = cartAdapter.getData().get(i);
                // num is parsed with Integer.parseInt, so it must be a plain integer string such
                // as "6".
                bean.setQuantity(Integer.parseInt(num));
                cartAdapter.d1(i, bean);
                EventBus.getDefault().post(new CartItemsHolder(cartAdapter.getData()));
            }

            @Override
            public void B0(Exception e) {
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_shop_name:
                HomeFragment.startConvenienceStoreActivity(getAttachActivity(), storeId);
                break;
            case R.id.lin_address:
                Log.e("efwefwefwefef", storeId + "null");
                this.openStoreSelect(getAttachActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    private View createEmptyView() {
        // Inflated against the RecyclerView without attaching it; the click listener does nothing.
        View view = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    /**
     * Any result other than RESULT_OK is ignored. In typeOne mode the new id goes only into the
     * shared field, and the posted TextHolder("1") makes onCartStatusEvent copy it and reload. In
     * other modes storeId is set directly and the cart is reloaded. Both paths show the chosen
     * store name in addressText.
     */
    private void onStoreSelected(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
                ShopCarFragment.convenienceStoreId = data.getStringExtra(AppUrls.BundleKeys.selectedStoreIdExtra);
                EventBus.getDefault().post(new TextHolder("1"));
                Log.e("fwefwegfwegzhizhizhi", data.getStringExtra(AppUrls.BundleKeys.selectedStoreIdExtra));
            } else {
                storeId = data.getStringExtra(AppUrls.BundleKeys.selectedStoreIdExtra);
                refreshCart();
            }
            addressText.setText(data.getStringExtra(AppUrls.BundleKeys.selectedStoreNameExtra));
        }
    }

    /**
     * typeOne is stored under typeKey and selects the mode. type is stored under
     * "ShopCarListFragment_Type" and tags every ItemInfo this fragment posts. storeId is used
     * outside typeOne mode. orderBean, if non-null, marks which cart items start ticked.
     */
    public static ShopCarListFragment2 newInstance(String type, String typeOne, String storeId, OrderNextApi.Bean orderBean) {
        ShopCarListFragment2 fragment = new ShopCarListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUrls.BundleKeys.orderBeanKey, orderBean);
        bundle.putString(AppConstants.ShopCarConstants.typeKey, typeOne);
        bundle.putString("ShopCarListFragment_Type", type);
        bundle.putString(AppUrls.BundleKeys.storeIdKey, storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadStorefronts(String type) {
        // Each store with a non-empty latitude gets km set to the rounded straight-line distance
        // from the point formed by its getLatitude and getAccuracy values to the point built from
        // the LocationConstants latitude and longitude. Unparsable numbers fall back to 0. For
        // example, 1234.6 becomes 1235; stores without a latitude get 0.
        b_2.j(this).a(new StorefrontListApi().setType(type)).s(new a_2<HttpDataArray<StorefrontListApi.Bean>>(this) {
            @Override
            public void F(HttpDataArray<StorefrontListApi.Bean> data) {
                List<StorefrontListApi.Bean> beans = data.getObj();
                ArrayList<StorefrontListApi.Bean> beansNew = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    StorefrontListApi.Bean bean = beans.get(i);
                    if (!beans.get(i).getLatitude().equals("") && !AppConstants.LocationConstants.latitudeKey.equals("")) {
                        bean.setKm(Math.round(AMapUtils.calculateLineDistance(MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(beans.get(i).getLatitude(), 0), NumberUtils.parseDoubleOrDefault(beans.get(i).getAccuracy(), 0)), new LatLng(NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.latitudeKey, 0), NumberUtils.parseDoubleOrDefault(AppConstants.LocationConstants.longitudeKey, 0)))));
                    } else {
                        bean.setKm(0);
                    }
                    beansNew.add(bean);
                }
                // In typeOne mode the list is sorted by distance and the first store is marked,
                // named in addressText and used as both storeId and the shared id. With no stores,
                // storeId keeps its previous value (empty on first load) and the cart is still
                // refreshed.
                if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
                    List<StorefrontListApi.Bean> beansCopy = MapUtils.sortStorefrontsByDistance(beansNew);
                    if (beansCopy.size() > 0) {
                        beansCopy.get(0).setSTure(true);
                        storeId = beansCopy.get(0).getPid();
                        addressText.setText(beansCopy.get(0).getStore_name());
                        ShopCarFragment.convenienceStoreId = beansCopy.get(0).getPid();
                    } else {
                        addressText.setText("附近无便利店");
                    }
                } else {
                    storeId = getString(AppUrls.BundleKeys.storeIdKey);
                }
                Log.e("fwefwegfweg314", storeId);
                refreshCart();
            }

            @Override
            public void B0(Exception e) {
                super.B0(e);
            }

            // d0 and S0 are overridden with empty bodies; B0 only defers to the superclass.
            @Override
            public void d0(Call call) {
            }

            @Override
            public void S0(Call call) {
            }
        });
    }

    public void showCartData(MeiYiShopCardApi.Bean bean) {
        // bean.getCartList() must be non-null; an empty list installs the empty view before the
        // data is set.
        if (bean.getCartList().size() > 0) {
        } else {
            cartAdapter.g1(createEmptyView());
        }
        // Cart items whose pid appears in the order bean's pid list are ticked before the adapter
        // gets them. For example, order pids [A, C] against cart [A, B, C] tick A and C.
        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            OrderNextApi.Bean orderBean = (OrderNextApi.Bean) getSerializable(AppUrls.BundleKeys.orderBeanKey);
            for (int i = 0; i < orderBean.getPid().size(); i++) {
                for (int j = 0; j < bean.getCartList().size(); j++) {
                    if (orderBean.getPid().get(i).equals(bean.getCartList().get(j).getPid())) {
                        bean.getCartList().get(j).setTure(true);
                    }
                }
            }
        }
        cartAdapter.v1(bean.getCartList());
        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            EventBus.getDefault().post(new CartListHolder(cartAdapter.getData()));
            EventBus.getDefault().post(new CartItemsHolder(cartAdapter.getData()));
        }
        // ItemInfo's last field is "1" when the adapter has items and "2" when it is empty; the
        // first field "1" marks a loaded cart.
        if (cartAdapter.getData().size() > 0) {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "1"));
        } else {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "2"));
        }
    }

    public void postEmptyState() {
        // Uses "2" as the first field, unlike showCartData's "1", so listeners can tell a failed
        // cart load from an empty one.
        EventBus.getDefault().post(new ItemInfo("2", getString("ShopCarListFragment_Type"), "2"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartDeleteEvent(CartDeleteEvent deleteShopCarStatusEvent) {
        if (deleteShopCarStatusEvent.getType().equals("0")) {
        } else if (deleteShopCarStatusEvent.getType().equals("1")) {
            deleteCart(deleteShopCarStatusEvent.getPid());
        } else if (deleteShopCarStatusEvent.getType().equals("2")) {
        } else if (deleteShopCarStatusEvent.getType().equals("3")) {
        }
    }

    private void deleteCart(String pid) {
        // The pid is sent through setJson. The F override posts TextHolder("1"), which reloads the
        // cart through onCartStatusEvent; B0 does nothing.
        b_2.j(this).a(new DeleteShopCarApi().initToken().setJson(pid)).s(new e_2<HttpData<DeleteShopCarApi.Bean>>() {
            @Override
            public void F(HttpData<DeleteShopCarApi.Bean> response) {
                EventBus.getDefault().post(new TextHolder("1"));
            }

            @Override
            public void B0(Exception e) {
            }
        });
    }

    public void openStoreSelect(Context context) {
        // The bundle added is empty. FLAG_ACTIVITY_NEW_TASK is needed only when the context is not
        // an Activity. The result comes back through the callback to onStoreSelected, and onClick
        // always passes the attached activity.
        Intent intent = new Intent(context, SelectStoresActivity.class);
        Bundle data = new Bundle();
        intent.putExtras(data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityForResult(intent, (resultCode, data1) -> {
            onStoreSelected(resultCode, data1);
        });
    }

}
