package com.talrarex.xbsh.lxsh.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;

import app.shop.core.common.base.BaseActivity;
import app.home.IntegralOrderListFragment;

import java.util.ArrayList;

/**
 * Tabbed list of points-mall orders, one fragment per title, all sharing the incoming state extra.
 */
public class IntegralMallOrderListActivity extends BaseActivity {

    public static final String STATE_KEY = "OrderListActivity_state";
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    private String[] titles = {"全部", "待发货", "待收货", "已完成"};
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_order_list;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each fragment gets the outer state plus its tab index as a string, "0" to "3",
            // matching the order of the titles.
            fragments.add(IntegralOrderListFragment.newInstance(getStringExtra(STATE_KEY), i + ""));
        }
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Passes the tab count to the pager so every page can stay alive alongside the current
        // one.
        viewPager.setOffscreenPageLimit(titles.length);
    }

    @Override
    public void initViews() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
    }

    /**
     * The fragment list and the titles must stay the same length, because getCount uses the titles
     * while the fragment lookup indexes the list.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
