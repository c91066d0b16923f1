package com.talrarex.xbsh.lxsh.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;

import d.w.a.a.e.BaseActivity;
import app.home.BillListFragment;

import java.util.ArrayList;

public class VipCardBillActivity extends BaseActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * These are the tab titles. getCount uses this length, so fragments needs one entry per title.
     */
    private String[] titles = {"全部", "线上消费", "线下消费", "储值记录"};
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_bill;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // Fragments are matched to titles by index, so "1" sits under 全部 and "4" under 储值记录. Keep
        // both lists in the same order.
        fragments.add(BillListFragment.newInstance("1"));
        fragments.add(BillListFragment.newInstance("2"));
        fragments.add(BillListFragment.newInstance("3"));
        fragments.add(BillListFragment.newInstance("4"));
        viewPager.setAdapter(new BillPagerAdapter(getSupportFragmentManager()));
        // The pager adapter is set first because the tab layout reads its pages when attached.
        tabLayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(titles.length);
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
    }

    public class BillPagerAdapter extends FragmentPagerAdapter {

        public BillPagerAdapter(FragmentManager fm) {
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
