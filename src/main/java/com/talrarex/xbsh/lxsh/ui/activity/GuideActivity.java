/*
 * Runs a ViewPager2 guide with a circle indicator and a complete button that is visible only while
 * the last page is settled. Before paging, it shows a privacy popup that cannot be dismissed,
 * unless the stored privacy flag is "1". The page-change callback swaps the indicator and button
 * when scrolling goes idle, and hides the button again as soon as the user drags on the last page.
 * onDestroy unregisters that same callback.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import com.talrarex.xbsh.lxsh.R;

import com.gyf.immersionbar.ImmersionBar;
import com.talrarex.xbsh.lxsh.ui.popup.PrivacyPopup;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.util.DataUtils;
import app.ui.adapter.GuideAdapter;

import me.relex.circleindicator.CircleIndicator3;

/**
 * 引导页界面
 */
public final class GuideActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private GuideAdapter guideAdapter;
    private View completeButton;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_guide_pager);
        indicator = findViewById(R.id.cv_guide_indicator);
        // Stores the button and registers its click in one step; onClick matches the tapped view
        // by identity against this field.
        setOnClickListener(completeButton = findViewById(R.id.btn_guide_complete));
    }

    @Override
    public void initData() {
        guideAdapter = new GuideAdapter(this);
        viewPager.setAdapter(guideAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        indicator.setViewPager(viewPager);
        // Putting the literal first keeps the check working when no flag has been stored and the
        // lookup returns null.
        if (!"1".equals(DataUtils.getString(AppConstants.privacyKey))) {
            // 隐私协议：同意后继续引导，不同意则退出
            PrivacyPopup privacyPopup = new PrivacyPopup(this);
            privacyPopup.setListener(new PrivacyPopup.PrivacyChoiceListener() {
                @Override
                public void onAgree() {
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
            // Outside taps and back presses are disabled, so the user must pick agree or disagree.
            privacyPopup.setOutSideDismiss(false).setBackPressEnable(false).showPopupWindow();
        }
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().navigationBarColor(R.color.white);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == completeButton) {
            // 跳转到主页
            HomeActivity.start(getContext());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener instance registered in initData, so the pager no longer calls
        // back into this destroyed activity.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    /**
     * ViewPager 页面改变监听器
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    // With three pages, only item 2 counts as the last page.
                    boolean lastPage = viewPager.getCurrentItem() == guideAdapter.getItemCount() - 1;
                    indicator.setVisibility(lastPage ?
                            View.INVISIBLE : View.VISIBLE);
                    completeButton.setVisibility(lastPage ?
                            View.VISIBLE : View.INVISIBLE);

                    if (lastPage) {
                        // Scales between 1 and 1.1 around the view's center for 350 ms, reversing
                        // endlessly so the button pulses.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1F, 1, 1.1F,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(350);
                        scaleAnimation.setRepeatMode(Animation.REVERSE);
                        scaleAnimation.setRepeatCount(Animation.INFINITE);
                        completeButton.startAnimation(scaleAnimation);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any pixel offset while the current item is the last page means a drag is under way,
            // so the indicator returns and the button is hidden and stops pulsing until the next
            // idle state recomputes both.
            if (viewPager.getCurrentItem() == guideAdapter.getItemCount() - 1 &&
                    positionOffsetPixels > 0) {

                indicator.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.INVISIBLE);
                completeButton.clearAnimation();
            }
        }
    };
}
