/*
 * Shows one group of the shopping cart as a list, loads it from the server, and lets the user
 * change quantities, tick rows and delete items, reporting each change to the rest of the screen
 * over EventBus. newInstance stores a group type, a header type and an optional order bean in the
 * arguments; getLayoutId registers the bus, initView builds the adapter, and initData starts the
 * first load. The load request's callbacks call showCartData or postErrorState, and both post
 * ItemInfo status events; quantity edits go through updateShopCar, whose callback updates the row
 * and posts CartItemsHolder. Incoming TextHolder, CartDeleteEvent and NamedFlag events reload the
 * list, delete an item or select rows, and each acts only on the value "3". Clicks on the
 * fragment's own views pass through a repeat-click filter before onClickBody runs.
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
import com.talrarex.xbsh.lxsh.aop.SingleClickAspect;
import com.talrarex.xbsh.lxsh.http.api.DeleteShopCarApi;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;
import com.talrarex.xbsh.lxsh.http.api.OrderNextApi;
import com.talrarex.xbsh.lxsh.http.api.ShopCardListGroupApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateShopCarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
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


import d.g.a.c.a.c_2;
import d.n.d.b_2;
import d.n.d.l.e_2;
import d.n.d.n.k_2;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the adapter's child-click listener through F0 and as its item-change listener through
 * onItemChanged, so all row interactions end up in this fragment.
 */
public final class ShopCarListFragment4 extends BaseFragment<BaseActivity> implements c_2.i_2, CheckableShopCarAdapter.OnItemChangeListener {


    /**
     * Holds the cart rows; every handler casts getData() entries to CartListBean, so the list must
     * only ever be filled with that type.
     */
    private CheckableShopCarAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout headLayout;

    /**
     * The three static helpers give anonymous inner classes (popup listener, request callbacks,
     * error view) a path back to private members of this fragment.
     */
    public static void reload(ShopCarListFragment4 fragment) {
        fragment.loadShopCar();
    }

    public static CheckableShopCarAdapter getAdapter(ShopCarListFragment4 fragment) {
        return fragment.adapter;
    }

    public static void updateNum(ShopCarListFragment4 fragment, String pid, String num, int pos) {
        fragment.updateShopCar(pid, num, pos);
    }

    @Override
    public int getLayoutId() {
        // Registration is done here because getLayoutId runs before the views exist; the
        // isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.shopcar_list_fragment3;
    }

    @Override
    public void initView() {
        headLayout = findViewById(R.id.rel_head);
        recyclerView = findViewById(R.id.recy_fragment_shopcar3);
        TextView tvName = findViewById(R.id.tv_name);


        adapter = new CheckableShopCarAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // When the type argument equals typeOne the header stays visible with a fixed title; any
        // other value hides the whole header layout.
        if (getString(AppConstants.ShopCarConstants.typeKey).equals(AppConstants.ShopCarConstants.typeOne)) {
            tvName.setText("兑换专区");
        } else {
            headLayout.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
        adapter.x1(this);
        adapter.setOnItemChangeListener(this);
        adapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
            }
        });
        setOnClickListener(R.id.lin_shop_name);


    }

    /**
     * Filled once by the static initializer through ajc$preClinit and shared by all instances when
     * onClick builds its join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation onClickAnnotation;

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Every click is wrapped in a join point so aroundSingleClick can build a key from the
            // method and its argument and drop repeats.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) point;
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // Reflection happens only while the cache is empty; two threads racing here would
                // each look it up and store the same annotation.
                annotation = ShopCarListFragment4.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aroundSingleClick(this, view, point, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the reflection or
            // the aspect leaves through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public void initData() {
        loadShopCar();//加载
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarDeleteEvent(CartDeleteEvent cartDeleteEvent) {
        // Only type "3" does anything here: it deletes the item with the event's pid on the
        // server.
        if (cartDeleteEvent.getType().equals("0")) {

        } else if (cartDeleteEvent.getType().equals("1")) {

        } else if (cartDeleteEvent.getType().equals("2")) {

        } else if (cartDeleteEvent.getType().equals("3")) {
            deleteShopCar(cartDeleteEvent.getPid());

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChanged() {
        Log.e("testuser", "ddddddddddddddddddddd");
        // Sends the whole current row list so listeners can recompute totals from the row state.
        EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
    }

    @Override
    public void F0(c_2 adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.lin_jia:
                // A quantity of exactly 99 blocks the plus button; for example quantity 5 sends
                // "6" to the server, while 99 only shows a toast.
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() == 99) {
                    toast("最多只能购买99件哦！");
                    return;
                }
                updateShopCar(((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getPid(), (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() + 1) + "", position);
                return;
            case R.id.lin_jian:
                // Quantity 1 blocks the minus button, so the count sent by this button never drops
                // below 1.
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() == 1) {
                    toast("最少购买一件哦！");
                    return;
                }
                updateShopCar(((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getPid(), (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() - 1) + "", position);
                return;
            case R.id.lin_num:
                // Opens a number-entry popup prefilled with the current quantity; the confirmed
                // text goes to updateShopCar unchanged and the popup is closed.
                final ShopCarNumsPopup build = new ShopCarNumsPopup(this.getAttachActivity(), ((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).getQuantity() + "");
                build.setAutoShowKeyboard(true);
                build.setAdjustInputMethod(false);
                build.setAdjustInputMode(262144);
                build.setListener(new ShopCarNumsPopup.NumsConfirmListener() {
                    public void onQuantityConfirmed(String str) {
                        updateNum(ShopCarListFragment4.this, ((MeiYiShopCardApi.Bean.CartListBean) getAdapter(ShopCarListFragment4.this).getData().get(position)).getPid(), str, position);
                        build.dismiss();
                    }
                });
                build.showPopupWindow();
                return;
            case R.id.checkbox_child:
                // Flips the row's checked flag; unticking posts CartListHolder with null, ticking
                // posts it with the full list, and both cases then post CartItemsHolder.
                if (((MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position)).isTure()) {
                    MeiYiShopCardApi.Bean.CartListBean bean = (MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position);
                    bean.setTure(false);
                    this.adapter.d1(position, bean);
                    EventBus.getDefault().post(new CartListHolder(null));
                } else {
                    MeiYiShopCardApi.Bean.CartListBean bean2 = (MeiYiShopCardApi.Bean.CartListBean) this.adapter.getData().get(position);
                    bean2.setTure(true);
                    this.adapter.d1(position, bean2);
                    EventBus.getDefault().post(new CartListHolder(this.adapter.getData()));
                }
                EventBus.getDefault().post(new CartItemsHolder(this.adapter.getData()));
                return;
            default:
                return;
        }
    }

    private void deleteShopCar(String pid) {
        // After the server call's F callback runs, TextHolder("3") is posted, which
        // onShopCarRefreshEvent in this and any other subscribed fragment turns into a reload.
        b_2.j(this)
                .a(new DeleteShopCarApi().initToken().setJson(pid))
                .s(new e_2<HttpData<DeleteShopCarApi.Bean>>() {
                    public void F(HttpData<DeleteShopCarApi.Bean> httpData) {
                        EventBus.getDefault().post(new TextHolder("3"));
                    }

                    public void B0(Exception exc) {
                    }
                });
    }

    private void updateShopCar(final String procutId, final String sta, final int pos) {
        b_2.j(this)
                .a(new UpdateShopCarApi().setToken().setPid(procutId).setQuantity(sta))
                .s(new e_2<HttpData<UpdateShopCarApi.Bean>>() {
                    public void F(HttpData<UpdateShopCarApi.Bean> httpData) {
                        // The row is read again by pos when the reply arrives, and sta is parsed
                        // with Integer.parseInt, so it must be a decimal integer string or a
                        // NumberFormatException is thrown.
                        MeiYiShopCardApi.Bean.CartListBean bean = (MeiYiShopCardApi.Bean.CartListBean) getAdapter(ShopCarListFragment4.this).getData().get(pos);
                        bean.setQuantity(Integer.parseInt(sta));
                        getAdapter(ShopCarListFragment4.this).d1(pos, bean);
                        // Posting after the local quantity change lets listeners total the updated
                        // list without reloading.
                        EventBus.getDefault().post(new CartItemsHolder(getAdapter(ShopCarListFragment4.this).getData()));
                    }

                    public void B0(Exception exc) {
                    }
                });
    }

    private void loadShopCar() {
        b_2.j(this)
                .a(new ShopCardListGroupApi().fillToken())
                .s(new e_2<HttpData<MeiYiShopCardApi.Bean>>() {
                    public void F(HttpData<MeiYiShopCardApi.Bean> httpData) {
                        showCartData(httpData.getObj()); //成功显示数据
                    }

                    public void B0(Exception exc) {
                        postErrorState();//失败显示状态
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarRefreshEvent(TextHolder event) {

        // Only text "3" triggers a reload; this is also what deleteShopCar posts after its
        // request.
        if (event.getText().equals("0")) {

        } else if (event.getText().equals("1")) {

        } else if (event.getText().equals("2")) {

        } else if (event.getText().equals("3")) {
            loadShopCar();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCarAllEvent(NamedFlag shopCarAll) {

        // Only the flag named "3" is handled; isEnabled chooses between ticking and unticking
        // every row.
        if (shopCarAll.getName().equals("3")) {
            if (shopCarAll.isEnabled()) {
                selectAll();
                Log.e("check", "shopCarAllEvent.getType()" + "TURE");

            } else {
                unselectAll();
                Log.e("check", "shopCarAllEvent.getType()");

            }
        }

    }

    public void selectAll() {
        // Marks each bean checked in place, then hands the same list back to the adapter through
        // v1.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MeiYiShopCardApi.Bean.CartListBean bean = adapter.getData().get(i);
            bean.setTure(true);
        }
        adapter.v1(adapter.getData());


    }

    public void unselectAll() {

            // Same as selectAll but clears the checked flag on each bean; an empty list leaves
            // nothing to change.
            for (int i = 0; i < adapter.getData().size(); i++) {
                MeiYiShopCardApi.Bean.CartListBean bean = adapter.getData().get(i);
                bean.setTure(false);
            }
        adapter.v1(adapter.getData());

    }


    public void showCartData(MeiYiShopCardApi.Bean cartData) {
        // For an empty cart list an inflated empty-state view is handed to the adapter before the
        // rows are set.
        if (cartData.getCartList().size() > 0) {
        } else {
            adapter.g1(createEmptyView());
        }
        // When an order bean was passed in, rows whose pid appears in its pid list are pre-ticked;
        // for example order pids [A, C] against cart [A, B, C] ticks A and C and leaves B as the
        // server sent it.
        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            for (int i = 0; i < ((OrderNextApi.Bean) getSerializable(AppUrls.BundleKeys.orderBeanKey)).getPid().size(); i++) {
                for (int i2 = 0; i2 < cartData.getCartList().size(); i2++) {
                    if (((OrderNextApi.Bean) getSerializable(AppUrls.BundleKeys.orderBeanKey)).getPid().get(i).equals(cartData.getCartList().get(i2).getPid())) {
                        cartData.getCartList().get(i2).setTure(true);
                    }
                }
            }
        }
        adapter.v1(cartData.getCartList());
        // Totals are broadcast right away only when rows were pre-ticked from an order bean;
        // otherwise they are sent on the first user change.
        if (getSerializable(AppUrls.BundleKeys.orderBeanKey) != null) {
            EventBus.getDefault().post(new CartListHolder(adapter.getData()));
            EventBus.getDefault().post(new CartItemsHolder(adapter.getData()));
        }

        // The third ItemInfo field is "1" when rows exist and "2" when the list is empty, tagged
        // with this fragment's type argument.
        if (adapter.getData().size() > 0) {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "1"));
        } else {
            EventBus.getDefault().post(new ItemInfo("1", getString("ShopCarListFragment_Type"), "2"));
        }
    }

    public void postErrorState() {
        // Posts with first field "2", unlike the "1" sent by showCartData, so listeners can tell a
        // failed load from a loaded one.
        EventBus.getDefault().post(new ItemInfo("2", getString("ShopCarListFragment_Type"), "2"));
    }

    private View createEmptyView() {
        // Inflated against recyclerView for layout parameters but not attached, leaving placement
        // to the adapter.
        View inflate = getLayoutInflater().inflate(R.layout.recycler_empty_view, recyclerView, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return inflate;
    }

    private View createErrorView() {
        View inflate = getLayoutInflater().inflate(R.layout.error_view, recyclerView, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ShopCarListFragment4.this);
            }
        });
        return inflate;
    }

    /**
     * str becomes the ShopCarListFragment_Type value used in ItemInfo events and str2 the header
     * type checked in initView; bean may be null, which turns off pre-ticking in showCartData.
     */
    public static ShopCarListFragment4 newInstance(String str, String str2, OrderNextApi.Bean bean) {
        ShopCarListFragment4 fragment = new ShopCarListFragment4();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppUrls.BundleKeys.orderBeanKey, bean);
        bundle.putString(AppConstants.ShopCarConstants.typeKey, str2);
        bundle.putString("ShopCarListFragment_Type", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void ajc$preClinit() {
        // Builds the static join-point description that onClick passes to Factory.makeJP on each
        // click.
        Factory factory = new Factory("ShopCarListFragment3.java", ShopCarListFragment4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "d.w.a.a.n.d.x0.e", "android.view.View", "view", "", "void"), 114);
    }

    static {
        // Runs once when the class loads, so joinPoint is set before any onClick call.
        ajc$preClinit();
    }

    private static final void aroundSingleClick(ShopCarListFragment4 fragment, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint value, SingleClick single) {
        Signature signature = (CodeSignature) value.getSignature();
        // The key is the declaring type and method name followed by the arguments' string forms,
        // such as "Type.onClick(viewString)".
        String name = signature.getDeclaringType().getName() + "." + signature.getName();
        StringBuilder sb = new StringBuilder(name);
        sb.append("(");
        Object[] objArr = value.getArgs();
        // Arguments are joined with ", " so a click on a different view gives a different key.
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(obj);
        }
        sb.append(")");
        final String key = sb.toString();
        final long currentTimeMillis = System.currentTimeMillis();
        // A click is dropped only when both hold: the same key and less than single.value() ms
        // since the last click; with a value of 1000, a repeat after 400 ms is ignored, one after
        // 1200 ms goes through.
        if (currentTimeMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(aspect) < ((long) single.value()) && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(aspect))) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", new Object[]{Long.valueOf(single.value()), key});
            return;
        }
        // Time and key are stored on the shared aspect instance before the body runs, so the next
        // click is measured from this one.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(aspect, currentTimeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(aspect, key);
        onClickBody(fragment, view, point);
    }

    private static final void onClickBody(ShopCarListFragment4 fragment, View view, JoinPoint point) {
        // Only lin_shop_name, registered in initView, leads anywhere; any other id returns without
        // action.
        switch (view.getId()) {
            case R.id.lin_shop_name:
                HomeFragment.startLaundryActivity(fragment.getAttachActivity(), "5", null, "", null);
                return;
            default:
                return;
        }
    }
}
