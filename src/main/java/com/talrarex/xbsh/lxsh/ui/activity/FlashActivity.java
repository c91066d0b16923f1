/*
 * Shows a swipeable pager of four titled tabs, each backed by its own new HomeFragment. initView
 * finds the tab strip and the pager. initData then creates one fragment per title, attaches
 * TabPagerAdapter, which reads the outer titles and fragments, and binds the tabs to the pager.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;
import app.home.HomeFragment;

import java.util.ArrayList;

public class FlashActivity extends BaseActivity {
    public static final String STATE_KEY ="OrderListActivity_state";
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    private String[] titles = {"猜你喜欢", "美依洗衣", "面包房", "便利店" };
    private ArrayList<Fragment> fragments;



    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public void initData() {

        fragments=new ArrayList<>();

        for(String title:titles){
            // Creating one fragment per title keeps fragments.size() equal to titles.length, which
            // getCount relies on.
            fragments.add(HomeFragment.newInstance());
        }

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

        tabLayout.setViewPager(viewPager);
        //预加载
        viewPager.setOffscreenPageLimit(titles.length);
    }


    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);


    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }


    }
}
