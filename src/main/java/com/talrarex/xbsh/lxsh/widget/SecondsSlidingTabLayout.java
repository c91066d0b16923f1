/*
 * Lets a screen give each tab a two-line title, time above status, instead of the pager's page
 * titles.
 */
package com.talrarex.xbsh.lxsh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The seckill screen's tab strip: each tab shows its time slot over its status.
 */
public final class SecondsSlidingTabLayout extends SlidingTabLayout {

    private String[] titles;

    public SecondsSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Times and statuses are parallel arrays, one entry per page. */
    public void setTitles(String[] times, String[] statuses) {
        // Precondition: statuses has at least times.length entries; e.g. times {"10:00"} and
        // statuses {"Started"} give the single title "10:00\nStarted".
        titles = new String[times.length];
        for (int i = 0; i < times.length; i++) {
            titles[i] = times[i] + "\n" + statuses[i];
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // Titles only take effect when setTitles ran before this call; otherwise the plain
        // overload takes the titles from the pager.
        if (titles == null) {
            super.setViewPager(viewPager);
        } else {
            super.setViewPager(viewPager, titles);
        }
    }
}
