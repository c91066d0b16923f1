package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import d.t.a.a.g.c_2;

/**
 * Stand-in for XBanner: a pager with one page per banner entry. C() (setBannerData) inflates each
 * page from the given layout and hands it to the load-image callback f_2 (XBannerAdapter) set by
 * u() (loadImage); a tap on a page goes to e_2 (OnItemClickListener) set by M(). Y() and Z()
 * start and stop turning the pages every few seconds (while auto play is allowed); S() shows or
 * hides the position dots (setPointsIsVisible).
 */
public class XBanner extends RelativeLayout {

    public interface e_2 {
        void a(XBanner banner, Object model, View view, int position);
    }

    public interface f_2 {
        void a(XBanner banner, Object model, View view, int position);
    }

    private static final long PLAY_INTERVAL = 5000;

    private final ViewPager pager;
    private final LinearLayout points;
    private List<? extends c_2> entries = new ArrayList<>();
    private int layoutId;
    private f_2 imageLoader;
    private e_2 clickListener;
    private boolean autoPlayAble = true;
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With one entry or none the page stays, but the runnable still reposts every 5 s
            // until Z().
            if (entries.size() > 1) {
                // From the last page it jumps back to page 0, e.g. 3 entries turn 0, 1, 2, 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % entries.size());
            }
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(points, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void C(int layoutResId, List<? extends c_2> data) {
        layoutId = layoutResId;
        entries = data;
        // A fresh adapter re-inflates every page and sends the pager back to page 0, matching
        // markPoint(0) below.
        pager.setAdapter(new BannerAdapter());
        points.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize(dp(6), dp(6));
            View point = new View(getContext());
            point.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            points.addView(point, params);
        }
        markPoint(0);
    }

    private void markPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((GradientDrawable) points.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    public void S(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        // Turning auto play back on does not restart it; only Y() does.
        if (!autoPlayAble) {
            Z();
        }
    }

    public void u(f_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void M(e_2 clickListener) {
        this.clickListener = clickListener;
    }

    public void Y() {
        // The playing flag keeps a second Y() from queuing a second runnable, which would double
        // the pace.
        if (autoPlayAble && !playing) {
            playing = true;
            postDelayed(nextPage, PLAY_INTERVAL);
        }
    }

    public void Z() {
        playing = false;
        removeCallbacks(nextPage);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            final Object model = entries.get(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.a(XBanner.this, model, page, position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.a(XBanner.this, model, page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
