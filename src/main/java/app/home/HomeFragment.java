/*
 * Drives the home tab. initView binds the views, sizes the pager and wires the click and
 * pull-to-refresh listeners. initData then asks for location unless a stored flag says it already
 * did, shows a placeholder banner, starts the banner request, and builds the three-page pager and
 * a grid of placeholder strings. The banner request's F handler sets hasBanner, which
 * BannerItemClickListener reads, and only then calls loadGroomData, so yesterday's points are
 * always fetched after the banner list. Pull-to-refresh reruns that chain and posts an EmptyModel
 * event, while onClick and the static start methods build the intents for each linked screen,
 * sending guests to login where an account is required.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import d.n.d.b_2;
import d.n.d.l.a_2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.stx.xhb.xbanner.XBanner;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;
import com.talrarex.xbsh.lxsh.http.api.GroomAllWApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.activity.AppLaundryActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ConvenienceStoreActivity;
import com.talrarex.xbsh.lxsh.ui.activity.FlashActivity;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallActivity;
import com.talrarex.xbsh.lxsh.ui.activity.LoginActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SearchActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SecondsKillTheHourActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SignActivity;
import com.talrarex.xbsh.lxsh.ui.activity.SpellGroupActivity;
import com.talrarex.xbsh.lxsh.ui.activity.StoredValueBalanceActivity;
import com.talrarex.xbsh.lxsh.ui.activity.ToFinTheStoreActivity;
import com.talrarex.xbsh.lxsh.ui.activity.VipCardActivity;

import app.aop.Permission;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppConstants;
import app.constants.AppUrls;
import app.model.EmptyModel;
import app.ui.adapter.GroupBookAdapter;
import app.util.DataUtils;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Home tab screen. Views are bound in initView and used in initData, so initView must
 * run first or the fields are still null.
 */
public final class HomeFragment extends BaseFragment<BaseActivity> {

    /**
     * Given a one-item placeholder list in initData, and replaced by whatever list loadBanners' F
     * handler receives.
     */
    public XBanner banner;
    public LinearLayout maskLayout;
    public TextView yesterdayIntegralText;
    public ImageView searchImage;
    public RelativeLayout loginLayout;
    public TextView loginText;
    /**
     * Filled with three ShoppingListFragment pages in initData before the adapter is created;
     * HomePagerAdapter.getItem indexes it directly by page position.
     */
    private ArrayList<Fragment> fragments;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public RelativeLayout laundryLayout;
    public RelativeLayout mbfLayout;
    public RelativeLayout bldLayout;
    public RelativeLayout cshLayout;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatImageView signImage;
    public RelativeLayout storedLayout;
    public RelativeLayout vipCardLayout;
    public RelativeLayout integralMallLayout; // 积分商城
    public LinearLayout flashLayout; // 闪购
    public LinearLayout secondsKillLayout; // 秒杀
    public LinearLayout spellLayout;  // 拼团
    public TextView moreSpellText; // 更多拼团
    public RecyclerView groupBookRecycler;
    public GroupBookAdapter groupAdapter;
    public RelativeLayout findTheStoreLayout;

    /**
     * Written only by loadBanners' F handler and read by BannerItemClickListener; it stays false
     * until a non-empty banner list arrives, so the placeholder slide never opens a page.
     */
    public boolean hasBanner = false;

    /**
     * Its length fixes the page count and the offscreen limit, so it must stay in step with the
     * three fragments built in initData.
     */
    private String[] tabTitles = {"清风洗衣","面包房","便利店"};

    /**
     * 加载banner数据
     */
    private void loadBanners(String type){
        // Banner and points loads are chained: loadGroomData is called only from F below, so a
        // refresh spinner is stopped either in this B0 or in loadGroomData's own handlers.
        b_2.j(this)
                .a(new BannerListApi().setType(type))
                .s(new a_2<HttpDataArray<BannerListApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void B0(Exception e) {
                        // The spinner has to be stopped here, because on this path loadGroomData,
                        // which would otherwise stop it, is never reached.
                        super.B0(e);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void F(HttpDataArray<BannerListApi.Bean> result) {

                        // With at least one item, for example three, the real list is shown and
                        // autoplay is on; with zero items, one blank Bean is shown with autoplay
                        // off and hasBanner false, the same state initData starts in.
                        if (result.getObj().size()>0){
                            hasBanner = true;
                            banner.C(R.layout.item_banner_home, result.getObj());
                            banner.setAutoPlayAble(true);
                        }else {
                            hasBanner = false;
                            List<BannerListApi.Bean> list = new ArrayList<>();
                            list.add(new BannerListApi.Bean());
                            banner.C(R.layout.item_banner_home, list);
                            banner.setAutoPlayAble(false);
                        }
                        // banner 加载完成后加载昨日积分
                        loadGroomData();

                    }
                    @Override
                    public void d0(Call call) {

                    }
                });
    }

    /**
     * 加载昨日积分
     */
    private void loadGroomData(){
        // Sends GroomAllWApi with the token filled in; its F handler stops the refresh spinner
        // before it formats the value.
        b_2.j(this)
                .a(new GroomAllWApi()
                        .fillToken())
                .s(new a_2<HttpData<GroomAllWApi.Bean>>(this) {
                    @Override
                    public void S0(Call call) {
                    }

                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void F(HttpData<GroomAllWApi.Bean> result) {
                        refreshLayout.setRefreshing(false);
                        // The check is an exact string match: "0" is shown as is, and any other
                        // text gets a plus sign, e.g. "15" becomes "+15".
                        if (result.getObj().getYesterdayIntegral().equals("0")){
                            yesterdayIntegralText.setText(result.getObj().getYesterdayIntegral());
                        }else {
                            yesterdayIntegralText.setText("+" + result.getObj().getYesterdayIntegral());
                        }
                    }
                    @Override
                    public void d0(Call call) {

                    }
                });
    }





    /**
     * The fragment takes no arguments, so the factory only constructs it.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    /**
     * Returns the opposite of whatever BaseFragment decides rather than a fixed value.
     */
    @Override
    public boolean shouldHideBar() {
        return !super.shouldHideBar();
    }

    @Override
    public void initData() {
        // Shows the mask and prompts only while the stored flag is not "1"; see
        // requestLocationPermission.
        requestLocationPermission();
        // banner图片
        loadBanners(AppUrls.BannerUrls.homeBannerUrl);
        // Both casts assume each slide's view from item_banner_home is an ImageView and each model
        // is a BannerListApi.Bean.
        banner.u(new XBanner.f_2() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                ImageLoader.loadImage(getAttachActivity(), (ImageView) view, ((BannerListApi.Bean) model).getPhoto());
            }
        });

        // The listener is handed this fragment so it can read hasBanner and getAttachActivity when
        // a slide is tapped.
        banner.M(new BannerItemClickListener(HomeFragment.this));
        // A single blank Bean with autoplay off gives the banner one slide to show, matching what
        // loadBanners sets for an empty result.
        List<BannerListApi.Bean> list = new ArrayList<>();
        list.add(new BannerListApi.Bean());
        banner.C(R.layout.item_banner_home, list);
        banner.setAutoPlayAble(false);

        // Pages get type "1", "2" and "3" in the same order as the titles in tabTitles.
        fragments = new ArrayList<>();
        fragments.add(ShoppingListFragment.newInstance("1"));
        fragments.add(ShoppingListFragment.newInstance("2"));
        fragments.add(ShoppingListFragment.newInstance("3"));

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(homePagerAdapter);
        tabLayout.setViewPager(viewPager);
        // A limit of 3 with three pages keeps every page's view alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        groupAdapter = new GroupBookAdapter();
        // A staggered grid with three spans, stacked vertically.
        StaggeredGridLayoutManager layoutManager= new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        groupBookRecycler.setLayoutManager(layoutManager);
        groupBookRecycler.setAdapter(groupAdapter);

        List<String> list_groom = buildGroupList();
        groupAdapter.v1(list_groom);
    }

    /**
     * 构造拼团列表的占位条目
     */
    private List<String> buildGroupList(){
        List<String> mList = new ArrayList<>();
        // Builds 20 fixed labels with i running from 0 to 19; nothing here comes from a request.
        for (int i = 0; i < 20; i++) {
            mList.add("我是第" + i + "条目");
         }
       return mList;
    }

    public void requestLocationPermission(){
        // 申请定位权限
        if (!DataUtils.getString(AppConstants.mengBanKey).equals("1")){
            maskLayout.setVisibility(View.VISIBLE);
            // The mask stays visible until one of the two callbacks hides it.
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            maskLayout.setVisibility(View.GONE);
                            DataUtils.putString(AppConstants.mengBanKey, "1");
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A denial is recorded the same way as a grant, so the prompt is not
                            // repeated on a later call.
                            maskLayout.setVisibility(View.GONE);
                            DataUtils.putString(AppConstants.mengBanKey, "1");
                        }
                    });
        }
    }

    @Override
    public void initView() {
        maskLayout = findViewById(R.id.lin_mengban);
        yesterdayIntegralText = findViewById(R.id.tv_yesterday_integral);
        groupBookRecycler = findViewById(R.id.recy_group_book);
        loginText = findViewById(R.id.tv_login_home);
        loginLayout = findViewById(R.id.home_login);
        refreshLayout = findViewById(R.id.home_refresh_layout);
        viewPager = findViewById(R.id.viewpager);
        searchImage = findViewById(R.id.iv_home_search);
        laundryLayout = findViewById(R.id.rel_laundry_app);
        mbfLayout = findViewById(R.id.rel_mbf);
        bldLayout = findViewById(R.id.rel_bld);
        cshLayout = findViewById(R.id.rel_csh);
        storedLayout = findViewById(R.id.rel_mine_stored);
        vipCardLayout = findViewById(R.id.rel_czyhl);
        banner = findViewById(R.id.xbanner);
        integralMallLayout = findViewById(R.id.rel_integral_mall);
        flashLayout = findViewById(R.id.lin_flash);
        secondsKillLayout = findViewById(R.id.lin_seconds_kill);
        moreSpellText = findViewById(R.id.tv_more_spell);
        signImage = findViewById(R.id.home_sign_iv);
        findTheStoreLayout = findViewById(R.id.rel_to_find_the_store);
        spellLayout = findViewById(R.id.lin_spell);

        // The ViewPager height is set to screen height minus 520 px. For example, a 2340 px tall
        // screen gives a 1820 px tall pager, set on the main thread once the pager is attached.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();//获取当前activity界面的高度
                getAttachActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight =  dm.heightPixels;//获得窗口高度
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewPager.getLayoutParams(); //取 viewPager 当前的布局参数
                linearParams.height = screenHeight - 520;// 高度设为屏幕高度减去 520
                viewPager.setLayoutParams(linearParams); //使设置好的布局参数应用到 viewPager
            }
        });

        // The tab layout is bound here, before initData calls setViewPager on it.
        tabLayout = findViewById(R.id.tl_8);
        // Every view passed here routes to onClick below, which switches on the view id.
        setOnClickListener(loginText,searchImage,laundryLayout,mbfLayout,bldLayout,cshLayout,storedLayout,vipCardLayout,integralMallLayout,flashLayout,secondsKillLayout,moreSpellText,signImage,findTheStoreLayout);

        // A refresh reloads only the banner chain, which then reloads yesterday's points and stops
        // the spinner; the EmptyModel event goes to any EventBus subscribers.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                loadBanners(AppUrls.BannerUrls.homeBannerUrl);
                EventBus.getDefault().post(new EmptyModel());

            }
        });
    }


    /**
     * Non-static so it can read fragments and tabTitles from the enclosing fragment; getCount
     * comes from tabTitles while getItem reads fragments, so a size mismatch makes getItem throw
     * IndexOutOfBoundsException.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int param) {
            return fragments.get(param);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Opens the screen for the tapped view. The convenience store, stored-value, VIP card, points
     * mall and sign-in entries first check DataUtils.isLogin and send guests to LoginActivity with
     * loginType "1" instead.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_home:
                startLoginActivity(getAttachActivity(),"1");
                break;
            case R.id.rel_laundry_app:
                // This tile and rel_mbf both open AppLaundryActivity and differ only in the type
                // extra, "3" here and "1" there; neither checks login.
                startLaundryActivity(getAttachActivity(),"3",null,"",null);
                break;
            case R.id.rel_mbf:
                startLaundryActivity(getAttachActivity(),"1",null,"",null);
                break;
            case R.id.rel_bld:
                // When logged in, the store id is passed as an empty string.
                if (DataUtils.isLogin()){
                    startConvenienceStoreActivity(getAttachActivity(),"");
                }else {
                    startLoginActivity(getAttachActivity(),"1");
                }

                break;
            case R.id.rel_mine_stored:
                if (DataUtils.isLogin()){
                    openActivity(StoredValueBalanceActivity.class);
                }else {
                    startLoginActivity(getAttachActivity(),"1");
                }
                break;
            case R.id.rel_czyhl:
                if (DataUtils.isLogin()){
                    openActivity(VipCardActivity.class);
                }else {
                    startLoginActivity(getAttachActivity(),"1");
                }
                break;
            case R.id.rel_integral_mall:
                // 积分商城
                if (DataUtils.isLogin()){
                    openActivity(IntegralMallActivity.class);
                }else {
                    startLoginActivity(getAttachActivity(),"1");
                }
                break;
            case R.id.lin_flash:
                //闪购
                openActivity(FlashActivity.class);
                break;
            case R.id.lin_seconds_kill:
                //秒杀
                openActivity(SecondsKillTheHourActivity.class);
                break;
            case R.id.tv_more_spell:
                //拼团
                openActivity(SpellGroupActivity.class);
                break;
            case R.id.home_sign_iv:
                if (!DataUtils.isLogin()){
                    startLoginActivity(getAttachActivity(),"1");
                }else {
                    openActivity(SignActivity.class);
                }
                break;
            case R.id.iv_home_search:
                // 搜索界面
                openActivity(SearchActivity.class);
                break;
            case R.id.rel_to_find_the_store:
                // 到店消费
                startToFinTheStoreActivity(getAttachActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets browserKey to typeOne every time this fragment resumes.
        DataUtils.putString(AppConstants.browserKey,AppConstants.typeOne);
        banner.Y();

        // 检查是否登录
        if (DataUtils.isLogin()){
            loginLayout.setVisibility(View.GONE);
        }else {
            loginLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.Z();
    }


    /**
     * Static, so any Context can use it; a Context that is not an Activity has no task to join, so
     * NEW_TASK is added before starting.
     */
    @Permission("android.permission.ACCESS_FINE_LOCATION")
    public static void startConvenienceStoreActivity(Context context, String store_id) {

        Intent intent = new Intent(context, ConvenienceStoreActivity.class);
        intent.putExtra(AppUrls.BundleKeys.storeIdKey, store_id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Permission("android.permission.ACCESS_FINE_LOCATION")
    public static void startToFinTheStoreActivity(Context context) {
        Intent intent = new Intent(context, ToFinTheStoreActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
     }

    /**
     * Every caller in this fragment passes "1" as the loginType extra.
     */
    public static void startLoginActivity(Context context, String loginType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginType", loginType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * type is stored under the activity's simple class name as the key. typeValue and
     * appOrderNumber are added only when non-null, with appOrderNumber going under storeTypeKey,
     * while extraValue is always put under storeIdKey. For example, the laundry tile passes ("3",
     * null, "", null), so its intent carries only the type "3" and an empty storeIdKey.
     */
    public static void startLaundryActivity(Context context, String type , String typeValue , String extraValue,String appOrderNumber ) {
        Intent intent = new Intent(context, AppLaundryActivity.class);
        intent.putExtra(AppLaundryActivity.class.getSimpleName(), type);
        if (typeValue != null){
            intent.putExtra(AppUrls.BundleKeys.typeKey, typeValue);
        }
        if (appOrderNumber != null){
            intent.putExtra(AppUrls.BundleKeys.storeTypeKey, appOrderNumber);
        }
        intent.putExtra(AppUrls.BundleKeys.storeIdKey, extraValue);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
