package app.tab.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 简单的 fragment 管理
 */

public class FragmentSwitcher {


    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int containerId;
    private int currentIndex;


    /**
     * The list is held by reference, and every fragment in it is added at once.
     */
    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments() {
        for(Fragment fragment : fragments)
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();

        // Index 0 becomes current, so an empty list leaves getCurrentFragment throwing.
        setCurrentTab(0);
    }

    /** 得到当前选中的 fragment */
    public Fragment getCurrentFragment() {
        // Throws if the list is empty or the last position passed was out of range.
        return fragments.get(currentIndex);
    }

    /** 得到当前选中的 fragment 在集合中的索引 */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 设置选中的 tab
     *
     * @param position : 选中的位置
     */
    public void setCurrentTab(int position) {
        // Each fragment gets its own transaction: the one at position gets show, every other one gets
        // hide. An out-of-range position gets show on none of them but is still stored.
        for (int i = 0; i < fragments.size(); i ++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }

        this.currentIndex = position;
    }
}
