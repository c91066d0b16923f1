package app.tab.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.p.b.b0;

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
            fragmentManager.r().g(containerId, fragment).z(fragment).r();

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
        // Each fragment gets its own transaction: the one at position gets U, every other one gets
        // z. An out-of-range position gets U on none of them but is still stored.
        for (int i = 0; i < fragments.size(); i ++) {
            b0 transaction = fragmentManager.r();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.U(fragment);
            } else {
                transaction.z(fragment);
            }
            transaction.r();
        }

        this.currentIndex = position;
    }
}
