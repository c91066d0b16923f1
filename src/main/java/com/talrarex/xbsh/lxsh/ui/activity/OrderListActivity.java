/*
 * Hosts a tabbed list of orders in one of two modes, chosen by the value under STATE_KEY: "tui"
 * builds two refund tabs, and any other value builds five status tabs. initData creates one
 * OrderListFragment per tab and wires them through OrderPagerAdapter into the ViewPager and tab
 * strip. It then preselects a tab from the state value. Later page changes are reported by posting
 * a SingleValueHolder on the default EventBus, but only for the first two positions.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;
import app.model.SingleValueHolder;
import app.home.OrderListFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class OrderListActivity extends BaseActivity {
    /**
     * The value read with this key selects both the mode and the starting tab.
     */
    public static final String STATE_KEY = "OrderListActivity_state";
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Status tab titles; each fragment gets its zero-based index as a string, "0" to "4".
     */
    private String[] statusTitles = new String[]{"全部", "待付款", "待服务", "服务中", "待评价"};
    /**
     * Refund tab titles; their fragment ids start at one, so 处理中 gets "1" and 申请记录 gets "2".
     */
    private String[] tuiTitles = new String[]{"处理中", "申请记录"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
        setOnClickListener(R.id.tv_cancel);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        if (getString(STATE_KEY).equals("tui")){
            setTitle(getString(R.string.order_t_list_title));
            for (int i = 0; i < tuiTitles.length; i++) {
                fragments.add(OrderListFragment.newInstance(getString(STATE_KEY),tuiTitles[i],""+(i+1)));
            }
        }else {
            setTitle(getString(R.string.order_list_title));
            for (int i = 0; i < statusTitles.length; i++) {
                fragments.add(OrderListFragment.newInstance(getString(STATE_KEY),statusTitles[i],""+i));
            }
        }
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // Uses the five-tab count in both modes. With five pages only four are ever off-screen,
        // and refund mode has two, so every page stays alive either way.
        viewPager.setOffscreenPageLimit(statusTitles.length);
        // States "2" to "5" open the tab at state minus one; for example, "3" opens index 2 (服务中).
        // "1", "tui" and any other value end on the first tab.
        switch (getString(STATE_KEY)) {
            case "5":
                tabLayout.setCurrentTab(4);
                viewPager.setCurrentItem(4);
                break;
            case "4":
                tabLayout.setCurrentTab(3);
                viewPager.setCurrentItem(3);
                break;
            case "3":
                tabLayout.setCurrentTab(2);
                viewPager.setCurrentItem(2);
                break;
            case "2":
                tabLayout.setCurrentTab(1);
                viewPager.setCurrentItem(1);
                break;
            case "1":
                tabLayout.setCurrentTab(0);
                viewPager.setCurrentItem(0);
                break;
        }
        // Attached after the initial setCurrentItem, so the preselected tab does not call
        // postOrderTypeEvent.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                postOrderTypeEvent(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel){
            finish();
        }
    }
    /**
     * Inner class, so it reads the activity's fragments and title arrays. getCount and
     * getPageTitle repeat initData's "tui" test, so the counts match the fragments list.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fragment built in initData instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return getString(STATE_KEY).equals("tui") ? tuiTitles.length : statusTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return getString(STATE_KEY).equals("tui") ? tuiTitles[position] : statusTitles[position];
        }
    }

    /**
     * Positions 0 and 1 post their index as a string; any other position posts nothing.
     */
    public void postOrderTypeEvent(int type){
        if (type == 0){
            EventBus.getDefault().post(new SingleValueHolder("0"));
        }else if (type == 1){
            EventBus.getDefault().post(new SingleValueHolder("1"));
        }
    }
}
