/*
 * Shows orders as tabs in a ViewPager tied to a SlidingTabLayout, one OrderListFragment per title.
 * The value getString(STATE_KEY) returns picks the mode: "tui" uses the two tuiTitles, anything
 * else the five allTitles, and "1" to "5" also opens that tab. initView has to run before
 * initData, which uses the tab layout and pager it finds. The inner adapter checks the same key on
 * each call, so it stays in step with the list initData built.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;

import app.base.BaseActivity;
import app.home.OrderListFragment;

import java.util.ArrayList;
import androidx.fragment.app.FragmentPagerAdapter;

public class OrderListActivity2 extends BaseActivity {

    /**
     * Key whose value, read through getString, selects the mode; that value must not be null,
     * since equals is called on it.
     */
    public static final String STATE_KEY = "OrderListActivity_state";

    /**
     * Filled only in initData, in the same order as the active title array, so fragment i matches
     * page title i.
     */
    private ArrayList<Fragment> fragments;
    private String[] allTitles = new String[]{"全部", "待付款", "待服务", "服务中", "待评价"};
    private String[] tuiTitles = new String[]{"处理中", "申请记录"};
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;


    public static String[] getTuiTitles(OrderListActivity2 activity) {
        return activity.tuiTitles;
    }

    public static String[] getTitles(OrderListActivity2 activity) {
        return activity.allTitles;
    }

    /**
     * Raw ArrayList; getItem casts each entry back to Fragment.
     */
    public static ArrayList getFragments(OrderListActivity2 activity) {
        return activity.fragments;
    }

    public class OrderListPagerAdapter extends FragmentPagerAdapter {
        public OrderListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) getFragments(OrderListActivity2.this).get(i);
        }

        @Override
        public int getCount() {
            // The count comes from the same title array initData used, e.g. 2 in "tui" mode, and
            // matches the fragment list size only while the key gives the same value.
            if (getString(STATE_KEY).equals("tui")) {
                return getTuiTitles(OrderListActivity2.this).length;
            }
            return getTitles(OrderListActivity2.this).length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (getString(STATE_KEY).equals("tui")) {
                return getTuiTitles(OrderListActivity2.this)[i];
            }
            return getTitles(OrderListActivity2.this)[i];
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {
        // Rebuilt on each call, so running initData again replaces the fragments rather than
        // adding to them.
        this.fragments = new ArrayList<>();
        if (getString(STATE_KEY).equals("tui")) {
            setTitle(getString(R.string.order_t_list_title));
            for (int i = 0; i < this.tuiTitles.length; i++) {
                // Refund tabs get indexes from 1, e.g. "1" and "2" for its two titles.
                this.fragments.add(OrderListFragment.newInstance(getString(STATE_KEY), this.tuiTitles[i], (i + 1) + ""));
            }
        } else {
            setTitle(getString(R.string.order_list_title));
            for (int i2 = 0; i2 < this.allTitles.length; i2++) {
                // Full list tabs get indexes from 0, the order type the server lists ("0" all).
                this.fragments.add(OrderListFragment.newInstance(getString(STATE_KEY), this.allTitles[i2], i2 + ""));
            }
        }
        this.viewPager.setAdapter(new OrderListPagerAdapter(getSupportFragmentManager()));
        this.tabLayout.setViewPager(this.viewPager);
        ViewPager pager = this.viewPager;
        String[] titles = this.allTitles;
        // The limit is allTitles.length, 5, so in either mode every page stays in memory while
        // switching tabs.
        pager.setOffscreenPageLimit(titles.length);
        String extraString = getString(STATE_KEY);
        // A key of "1" to "5" selects the tab at key minus one, e.g. "3" opens index 2 in both
        // views; "tui" and any other value fall to default and leave the first tab.
        switch (extraString) {
            case "1":
                this.tabLayout.setCurrentTab(0);
                this.viewPager.setCurrentItem(0);
                return;
            case "2":
                this.tabLayout.setCurrentTab(1);
                this.viewPager.setCurrentItem(1);
                return;
            case "3":
                this.tabLayout.setCurrentTab(2);
                this.viewPager.setCurrentItem(2);
                return;
            case "4":
                this.tabLayout.setCurrentTab(3);
                this.viewPager.setCurrentItem(3);
                return;
            case "5":
                this.tabLayout.setCurrentTab(4);
                this.viewPager.setCurrentItem(4);
                return;
            default:
        }
    }

    @Override
    public void initView() {
        this.tabLayout = findViewById(R.id.tl_8);
        this.viewPager = findViewById(R.id.viewpager);
        setOnClickListener(R.id.tv_cancel);
    }

    @Override
    public void onClick(View view) {
        // Only the tv_cancel view registered in initView is handled; tapping it closes the screen.
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }
}
