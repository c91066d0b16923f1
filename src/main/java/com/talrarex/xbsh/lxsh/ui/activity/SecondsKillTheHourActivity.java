/*
 * Flash-sale screen with one tab per time slot. initData builds one OrderListFragment2 per entry
 * in times and wraps them in a FragmentPagerAdapter. It passes the slot strings and their statuses
 * to the custom tab layout and links that layout to the pager, relying on the views that initView
 * found earlier.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.SecondsSlidingTabLayout;

import app.base.BaseActivity;
import app.home.OrderListFragment2;

import java.util.ArrayList;

public class SecondsKillTheHourActivity extends BaseActivity {

    public TimeSlotPagerAdapter pagerAdapter;
    public SecondsSlidingTabLayout tabLayout;

    private ArrayList<Fragment> fragments;
    public ViewPager viewPager;
    /**
     * Drives the fragment count, the tab titles and the page titles. statuses is paired with it by
     * index in setTitles, so both arrays need the same length.
     */
    private String[] times = new String[]{"10:00","12:00","14:00","16:00","18:00"};
    private String[] statuses = new String[]{"抢购中","抢购中","抢购中","抢购中","抢购中"};
    private String[] shortTimes = new String[]{"10:00","12:00"};
    private String[] shortStatuses = new String[]{"抢购中","抢购中"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_seconds_kill;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<Fragment>();
        for (String time : times) {
            // Each fragment gets an empty first argument and its slot string as the second.
            fragments.add(OrderListFragment2.newInstance("", time));
        }
        pagerAdapter = new TimeSlotPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTitles(times,statuses);
        tabLayout.setViewPager(viewPager);
        // A limit of times.length keeps all five slot pages in memory.
        viewPager.setOffscreenPageLimit(times.length);
    }



    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
    }

    public class TimeSlotPagerAdapter extends FragmentPagerAdapter {
        /**
         * Shadows the activity's field of the same name and refers to the same list passed to the
         * constructor.
         */
        public ArrayList<Fragment> fragments;

        public TimeSlotPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the activity's times array, so the position must be below its
            // length.
            return times[position];
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged and rebuild it.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
