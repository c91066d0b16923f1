/*
 * Shows the points balance behind the stored-value card. initData shows a loading state and
 * requests IntegralApi. The override that takes the HttpData result builds the income and expense
 * pages, hides loading and fills four figures. The override that takes an Exception posts an error
 * layout whose retry shows loading and repeats the same request. StatusHost is met by forwarding
 * to StatusHelper with this activity's statusLayout, and taps lead to an explanation popup,
 * VipCardActivity or IntegralMallActivity.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.IntegralApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.popup.CenterPopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.status.StatusHost;
import com.talrarex.xbsh.lxsh.action.StatusHelper;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppUrls;
import app.home.StoredValueFragment;

import d.n.d.b_2;

import java.util.ArrayList;

import okhttp3.Call;

/**
 *    desc   : 储值余额
 */
public final class StoredValueBalanceActivity extends BaseActivity implements StatusHost {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView incomeText;
    public TextView balanceText;
    public TextView pointsText;
    public TextView rateText;
    public String extra = "";
    /**
     * Returned from getStatusLayout, so StatusHelper draws its loading and error states into this
     * view.
     */
    private StatusLayout statusLayout;
    private ArrayList<Fragment> fragments;
    /**
     * Its length sets the page count and offscreen limit, matching the two fragments built in the
     * response.
     */
    private String[] titles = {"收入", "支出"};

    @Override
    public int getLayoutId() {
        return R.layout.stored_value_blance_activity;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
        balanceText = findViewById(R.id.tv_1);
        pointsText = findViewById(R.id.tv_2);
        rateText = findViewById(R.id.tv_3);
        incomeText = findViewById(R.id.tv_4);
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    public void initData() {
        // These three ids are the ones handled in onClick.
        setOnClickListener(R.id.tv_qcz, R.id.iv_gt, R.id.tv_qsy);
        showLoading();
        requestIntegral();
    }

    private void requestIntegral() {
        b_2.j(this)
                .a(new IntegralApi()
                        .applyToken()
                        .setType(AppUrls.ArgKeys.TYPE_INTEGRAL))
                .s(new d.n.d.l.a_2<HttpData<IntegralApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        super.B0(e);
                        // After the base handling, an error layout with a retry button replaces
                        // the loading state.
                        reloadDelayed();
                    }

                    @Override
                    public void S0(Call call) {}

                    @Override
                    public void F(HttpData<IntegralApi.Bean> result) {
                        // fragments is assigned only here, so the pager and its adapter exist only
                        // after a response that takes this path. getItem depends on this having
                        // run.
                        fragments = new ArrayList<>();
                        fragments.add(StoredValueFragment.newInstance(AppUrls.ArgKeys.TYPE_INCOME));
                        fragments.add(StoredValueFragment.newInstance(AppUrls.ArgKeys.TYPE_EXPENSE));
                        viewPager.setAdapter(new BalancePagerAdapter(getSupportFragmentManager()));// 给ViewPager设置适配器
                        tabLayout.setViewPager(viewPager);// 将TabLayout和ViewPager关联起来。
                        viewPager.setOffscreenPageLimit(titles.length);    // 设置缓存
                        hideLoading();
                        // The "" prefix turns each value into text, so a null value would show as
                        // "null". The rate gets a trailing percent sign.
                        balanceText.setText("" + result.getObj().getIntrgral().getIntrgral());
                        pointsText.setText("" + result.getObj().getIntrgral().getAllIntrgral());
                        incomeText.setText("" + result.getObj().getIntrgral().getYesIntrgral());
                        rateText.setText(result.getObj().getIntrgral().getProportionIntrgral() + "%");
                    }

                    @Override
                    public void d0(Call call) {}
                });
    }

    // 显示错误状态，点击重试时重新加载
    private void showErrorRetry() {
        // Retry shows loading again and repeats requestIntegral, which loops back here if the
        // request fails again.
        showErrorStatus(layout -> {
            showLoading();
            requestIntegral();
        });
    }

    public void reloadDelayed() {
        // The error layout is shown through post rather than directly inside the exception
        // override.
        post(() -> showErrorRetry());
    }

    public class BalancePagerAdapter extends FragmentPagerAdapter {
        public BalancePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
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

    @SingleClick
    @Override
    public void onClick(View view) {
        Class c;
        // The ids match those registered in initData. Any other view falls through with no action.
        switch (view.getId()) {
            case R.id.iv_gt:
                // The popup shows the daily points formula. For a balance of 1000 it gives 1000 ×
                // 3.65% × 100 / 365 = 10 points per day.
                CenterPopup centerPopup = new CenterPopup(
                        this,
                        "收益说明",
                        "计算方式：储值卡内余额*3.65%*100/365=每日积分收入（积分产生的会员卡：个人和团体储值的会员卡）\n" +
                                "");
                // Any button index simply closes the popup.
                centerPopup.setListener(index -> centerPopup.dismiss());
                centerPopup.showPopupWindow();
                break;
            case R.id.tv_qcz:
                c = VipCardActivity.class;
                openActivity(c);
                break;
            case R.id.tv_qsy:
                c = IntegralMallActivity.class;
                openActivity(c);
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // Opens the points web page in BrowserActivity.
        BrowserActivity.start(this, "https://www.storefront.example/jifen/");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showLoading() {
        StatusHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        StatusHelper.hideLoading(this);
    }

    public void showSuccessStatus(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /**
     * Called by showErrorRetry. It draws the network-error layout with the given retry listener.
     */
    public void showErrorStatus(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    public void showEmptyWithIcon(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawable, hint, listener);
    }

    public void showHintWithIcon(Drawable drawable, CharSequence hint, CharSequence btnHint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawable, hint, btnHint, listener);
    }

    public void showTextStatus(int hintRes) {
        StatusHelper.showToast(this, hintRes);
    }

    public void showStatusIcon(int iconRes) {
        StatusHelper.showToast(this, iconRes);
    }

    public void showStatusRes(int hintRes, int iconRes, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, hintRes, iconRes, listener);
    }

    public void showStatusLayout(int drawableId, int hintId, int btnId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, drawableId, hintId, btnId, listener);
    }

    public void clearStatus() {
        StatusHelper.hideLoading(this);
    }
}
