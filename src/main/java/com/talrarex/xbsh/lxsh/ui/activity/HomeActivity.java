/*
 * Main screen with four tabs. initView builds the bottom navigation items, initData creates the
 * four fragments in the same order and hands them to FragmentSwitcher, and each navigation pick
 * switches tabs by position. Each intent, the launching one and later ones through onNewIntent,
 * can select a tab by fragment class and, with the login type, send a logged-out user to login.
 * initData also fetches the customer service phone and the photo base paths and stores them with
 * DataUtils for other screens.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import java.util.ArrayList;

import com.talrarex.xbsh.lxsh.http.api.CustomerServiceApi;
import com.talrarex.xbsh.lxsh.http.api.PhotoUrlApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;

import app.base.BaseActivity;
import app.constants.AppConstants;
import app.home.HomeFragment;
import app.home.MessageFragment;
import app.home.MineLFragment;
import app.home.ShopCarFragment;
import app.tab.ui.FragmentSwitcher;
import app.ui.adapter.NavigationAdapter;
import app.util.DataUtils;

/**
 * 首页界面: hosts the home, cart, message and mine tabs with the bottom navigation.
 */
public final class HomeActivity extends BaseActivity implements NavigationAdapter.OnNavigationListener {

    private static final String INTENT_KEY_TYPE = "type";
    private static final String INTENT_KEY_FRAGMENT = "fragment";

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private NavigationAdapter navigationAdapter;
    private FragmentSwitcher fragmentSwitcher;

    public static void start(Context context) {
        // The cast picks the String overload; a bare null would match both the String and the
        // Class versions and not compile.
        start(context, (String) null);
    }

    /** With type "1" a user who is not logged in is sent on to the login screen. */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_TYPE, type);
        launch(context, intent);
    }

    /** Opens home on the tab that shows that fragment. */
    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_FRAGMENT, fragmentClass);
        launch(context, intent);
    }

    public static void startLogin(Activity activity, String type) {
        HomeFragment.startLoginActivity(activity, type);
    }

    private static void launch(Context context, Intent intent) {
        // Starting from a non-activity context needs a new task; from an activity the screen joins
        // the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        RecyclerView navigationView = findViewById(R.id.rv_home_navigation);
        navigationAdapter = new NavigationAdapter(this);
        // Order matters: position i here must be fragment i in initData (home, cart, message,
        // mine), since a pick is passed straight on as the tab index.
        int[] titles = {R.string.home_nav_index, R.string.home_nav_cart, R.string.home_nav_message, R.string.home_nav_me};
        for (int title : titles) {
            navigationAdapter.addItem(new NavigationAdapter.NavigationItem(getString(title),
                    ContextCompat.getDrawable(this, R.drawable.home_navigation_icon)));
        }
        navigationAdapter.setOnNavigationListener(this);
        navigationView.setAdapter(navigationAdapter);
    }

    @Override
    protected void initData() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(ShopCarFragment.newInstance(AppConstants.ShopCarConstants.typeOne, "", "", null));
        fragments.add(MessageFragment.newInstance());
        fragments.add(MineLFragment.newInstance());
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.fl_home_container, fragments);
        // Handles the launching intent the same way as later ones; it needs the fragments and the
        // switcher built just above.
        onNewIntent(getIntent());
        // The customer service number that the mine tab's 联系客服 dials.
        d.n.d.b_2.j(this).a(new CustomerServiceApi().initToken())
                .s(new d.n.d.l.e_2<HttpData<CustomerServiceApi.Bean>>() {
                    @Override
                    public void F(HttpData<CustomerServiceApi.Bean> result) {
                        DataUtils.putString(AppConstants.phoneKey, result.getObj().getPhone());
                    }

                    @Override
                    public void B0(Exception e) {
                    }
                });
        // The image base paths that the evaluation lists put before each photo's name.
        d.n.d.b_2.j(this).a(new PhotoUrlApi())
                .s(new d.n.d.l.e_2<HttpData<PhotoUrlApi.Bean>>() {
                    @Override
                    public void F(HttpData<PhotoUrlApi.Bean> result) {
                        // Nothing waits for this request, so these values may be stored after the
                        // tabs are already showing.
                        DataUtils.putString(AppConstants.PhotoConstants.headPhotoKey, result.getObj().getHead());
                        DataUtils.putString(AppConstants.PhotoConstants.goodsPhotoKey, result.getObj().getGoods());
                    }

                    @Override
                    public void B0(Exception e) {
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this one.
        setIntent(intent);
        // When the extra is absent it is null and matches no fragment, so the current tab stays.
        Object fragmentClass = intent.getSerializableExtra(INTENT_KEY_FRAGMENT);
        for (int i = 0; i < fragments.size(); i++) {
            // Classes are compared exactly; the four fragment classes differ, so at most one tab
            // is selected.
            if (fragments.get(i).getClass() == fragmentClass) {
                navigationAdapter.setSelectedPosition(i);
                fragmentSwitcher.setCurrentTab(i);
            }
        }
        String type = intent.getStringExtra(INTENT_KEY_TYPE);
        // A logged-in user stays on the home screen even with the login type.
        if (AppConstants.typeOne.equals(type) && !DataUtils.isLogin()) {
            startLogin(this, type);
        }
    }

    @Override
    public boolean onItemSelected(int position) {
        fragmentSwitcher.setCurrentTab(position);
        return true;
    }
}
