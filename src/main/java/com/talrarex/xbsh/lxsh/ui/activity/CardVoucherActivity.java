package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CouponListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.http.model.bean.RecyclerDHBean;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.n.d.n.k_2;
import app.base.BaseActivity;
import app.status.StatusHost;
import app.ui.adapter.CouponAdapter;
import app.ui.adapter.RecyclerDHAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import androidx.core.content.ContextCompat;

/**
 * Lists coupons of the type held in couponType, narrowed by statusFilter. The category grid, the
 * two top tabs and the retry button all end in refreshCoupons().
 */
public class CardVoucherActivity extends BaseActivity implements StatusHost {

    public SlidingTabLayout leftTabLayout;
    public SlidingTabLayout rightTabLayout;
    public ViewPager leftViewPager;
    public ViewPager rightViewPager;
    private StatusLayout statusLayout;
    public RecyclerView categoryRecycler;
    public RecyclerDHAdapter categoryAdapter;
    public List<RecyclerDHBean> categoryItems = new ArrayList<>();
    public TextView couponTab; // 优惠券Tab
    public TextView issuedTab; // 已发券Tab
    /**
     * Sent as type2 in the request. It is only changed together with statusFilter and
     * voucherAdapter.setCouponType, so the list and the item layout stay matched.
     */
    public String couponType= "2"; // 1: 已发券, 2: 优惠券
    /**
     * Sent as cou_type. The empty string means no status filter and is what "全部" maps to.
     */
    public String statusFilter = ""; // 空:全部, 1:待使用, 2:已使用, 3:已过期
    private String[] leftTitles = { "全部", "待使用", "已使用", "已过期"};
    private String[] rightTitles = {"全部", "待使用","已使用", "已过期"};

    public RecyclerView orderRecycler; // 订单列表
    private CouponAdapter voucherAdapter;
    private ArrayList<Fragment> leftFragments;
    private ArrayList<Fragment> rightFragments;
    public void onStatusRetry(StatusLayout statusLayout) {
        showLoading();
        refreshCoupons();

    }
    private void showEmptyStatus() {
        showEmptyPage(this::onStatusRetry);
    }
    private void requestCouponList(){
        CouponListApi api=new CouponListApi();
        k_2 request = d.n.d.b_2.j(this).a(api.initToken().setType2(couponType).setCou_type(statusFilter));
        request.s(
                new d.n.d.l.a_2<HttpDataArray<CouponListApi.Bean>>(this) {

                    @Override
                    public void S0(Call call) {
                    }
                    @Override
                    public void F(HttpDataArray<CouponListApi.Bean> bean) {
                        // The adapter is only refilled when the reply has rows. On an empty reply
                        // the old rows stay on screen, the loading view is not hidden, and only a
                        // toast is shown.
                        if(bean.getObj().size()>0){
                            hideLoading(); // 隐藏加载
                            voucherAdapter.v1(bean.getObj());
                        }
                        else{
                           showToast(R.string.voucher_page_null_data);
                        }
                    }
                    @Override
                    public void d0(Call call) {
                    }
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        // The empty page is posted rather than shown straight away, so it is set
                        // after the current message finishes. Its retry calls onStatusRetry, which
                        // reloads.
                        showEmptyDelayed();
                    }
                }
                );
    }
    private void reloadCoupons(StatusLayout statusLayout) {
        showLoading(); // 显示加载
        refreshCoupons(); // 重新触发数据加载

    }

    /**
     * showLoading() runs here, so callers that also call it show loading twice. That is harmless
     * but redundant.
     */
    public void refreshCoupons(){
        showLoading();
        // 重新发起网络请求
        requestCouponList();
    }

    /**
     * Selects "全部" without changing statusFilter, so callers must set statusFilter to ""
     * themselves. Index 0 must exist; initData fills the list before any click can reach this.
     */
    public void resetCategorySelection() {
        // 重置类别选择
        for (int i = 0; i < categoryItems.size(); i++) {
            categoryItems.get(i).setZ(false);
        }
        categoryItems.get(0).setZ(true); // 默认选择"全部"
        categoryAdapter.v1(categoryItems); // 更新列表
    }
    public void showEmptyDelayed() {
        post(() -> {
            showEmptyStatus();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_voucher;
    }
    @Override
    public void initData() {

       // The titles here must match the strings tested in the click handler. A title that matches
       // none of them leaves statusFilter unchanged.
       categoryItems.add(new RecyclerDHBean(true,"全部"));
        categoryItems.add(new RecyclerDHBean(false,"待使用"));
        categoryItems.add(new RecyclerDHBean(false,"已使用"));
        categoryItems.add(new RecyclerDHBean(false,"已过期"));
        categoryAdapter = new RecyclerDHAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);

        categoryRecycler.setLayoutManager(gridLayoutManager);
        categoryAdapter.v1(categoryItems);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // Tapping the chip that is already selected does nothing, so the same list is not
                // requested again.
                if(!categoryItems.get(position).getZ()){
                    for (int ii=0;ii<categoryItems.size();ii++){
                        categoryItems.get(ii).setZ(false);
                    }
                    categoryItems.get(position).setZ(true);
                   categoryAdapter.v1(categoryItems);

                   if(categoryItems.get(position).getTitle().equals("全部")){
                       statusFilter = "";
                   } else if (categoryItems.get(position).getTitle().equals("待使用")) {
                       statusFilter = "1";
                   }
                    else if (categoryItems.get(position).getTitle().equals("已使用")) {
                        statusFilter = "2";
                   }
                    else if (categoryItems.get(position).getTitle().equals("已过期")) {
                        statusFilter = "3";
                   }
                   refreshCoupons();
                }

            }
        });
        // Runs after initView, which by then has created voucherAdapter. F() needs it to be
        // non-null.
        refreshCoupons(); // 开始加载
    }


    @Override
    public void initView() {
        statusLayout =findViewById(R.id.hl_status_hint);
        categoryRecycler = findViewById(R.id.recycler_dh);
        orderRecycler = findViewById(R.id.recy_fragment_order);
            // The adapter is built with the initial couponType "2". Later tab changes update it
            // through setCouponType instead of building a new adapter.
            voucherAdapter = new CouponAdapter(R.layout.item_voucher_list,couponType);
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this.getContext());
            orderRecycler.setLayoutManager(linearlayoutManager);
            orderRecycler.setAdapter(voucherAdapter);
            voucherAdapter.z1(new d.g.a.c.a.c_2.k_2() {
                @Override
                public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {

                }
            });
        leftTabLayout=findViewById(R.id.tl_8);
        leftViewPager=findViewById(R.id.viewpager);
        rightTabLayout=findViewById(R.id.tl_8_right);
        rightViewPager=findViewById(R.id.viewpager_right);
        couponTab=findViewById(R.id.tv_yhq);
        issuedTab=findViewById(R.id.tv_yfq);
        setOnClickListener(R.id.tv_yhq,R.id.tv_yfq);

    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_yhq:
                // 点击优惠券Tab

                couponTab.setBackground(getResources().getDrawable(R.drawable.background_red));
                issuedTab.setBackground(getResources().getDrawable(R.drawable.background_red_stroke_0dp));
                couponTab.setTextColor(ContextCompat.getColor(this, R.color.white));
                issuedTab.setTextColor(ContextCompat.getColor(this, R.color.main_red));
                // statusFilter is cleared together with couponType, so that switching tabs always
                // starts from the "全部" filter.
                couponType="2";
                statusFilter = "";
                voucherAdapter.setCouponType("2");
                refreshCoupons();
                // Here the selection is reset after the request starts, while the "已发券" branch
                // resets it first. Both orders work, because the request reads only couponType and
                // statusFilter, which are already set.
                resetCategorySelection();

                break;
            case R.id.tv_yfq:
                // 点击已发券Tab
                issuedTab.setBackground(getResources().getDrawable(R.drawable.background_red));
                couponTab.setBackground(getResources().getDrawable(R.drawable.background_red_stroke_0dp));
                issuedTab.setTextColor(ContextCompat.getColor(this, R.color.white));
                couponTab.setTextColor(ContextCompat.getColor(this, R.color.main_red));
                couponType="1";
                statusFilter = "";
                resetCategorySelection();
                voucherAdapter.setCouponType("1");
                refreshCoupons();

                break;

        }
    }
    /**
     * getCount() uses rightTitles.length, so rightFragments must hold at least that many entries
     * before the adapter is attached. Nothing in this class fills either fragment list.
     */
    public class RightPagerAdapter extends FragmentPagerAdapter
    {

        public RightPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // 返回每个Fragment对象
            return rightFragments.get(i);
        }

        @Override
        public int getCount() {
            //返回tab的数量
            return rightTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //配置tab的名称
            return rightTitles[position];
        }
    }
    /**
     * Same contract as RightPagerAdapter: leftFragments must hold at least leftTitles.length
     * entries.
     */
    public class LeftPagerAdapter extends FragmentPagerAdapter{

        public LeftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // 返回每个Fragment对象
            return leftFragments.get(i);
        }

        @Override
        public int getCount() {
            //返回tab的数量
            return leftTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //配置tab的名称
            return leftTitles[position];
        }
    }

}
