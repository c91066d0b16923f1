/*
 * Shows a two-tab pager of sharing fragments over a status layer, fetches the user's share code,
 * and opens a poster popup for that code when the share button is tapped. initView must run before
 * initData, because initData uses the tab layout and pager that initView finds. loadShareData
 * fills the public code field, and onClick checks it: while the field is still the empty string,
 * the popup is refused with a toast. A failed request goes through reloadAfterError to a
 * network-error layer, whose retry shows loading and requests again. Every status call delegates
 * to the StatusHost defaults, which read the layout from getStatusLayout.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ShareApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.ui.popup.PostersPopup;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import d.n.d.b_2;
import d.n.d.l.a_2;

import app.status.StatusHost;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.constants.UserInfoProvider;
import app.home.MaterialSharingFragment;
import app.util.ImageLoader;

import java.util.ArrayList;

import okhttp3.Call;

public class MaterialSharingActivity extends BaseActivity implements StatusHost {

    private StatusLayout statusLayout;
    /**
     * The titles set the tab count in getCount and the offscreen limit, and getItem indexes
     * fragments by positions below titles.length, so this array and the fragments list built in
     * initData must keep the same length.
     */
    private String[] titles = {"清风洁衣", "面包房"};
    /**
     * Starts empty, and onClick treats "" as "no code received yet".
     */
    public String code = "";
    private ArrayList<Fragment> fragments;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView codeText;
    public ImageView posterImage;


    /**
     * The retry listener first puts the loading layer back, then repeats the share request.
     */
    private void showRetryLayout() {
        showRetry(layout -> {
            showLoading();
            loadShareData();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_sharing;
    }

    @Override
    public void initData() {
        showLoading();
        fragments = new ArrayList<>();
        // Fragment order must match titles: typeOne sits under the first title and typeTwo under
        // the second.
        fragments.add(MaterialSharingFragment.newInstance(AppConstants.MaterialSharingConstants.typeOne));
        fragments.add(MaterialSharingFragment.newInstance(AppConstants.MaterialSharingConstants.typeTwo));


        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // With the two titles here, 2 <= 4, so the tabs get equal widths; a fifth title would
        // switch to unequal widths.
        if (titles.length <= 4) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setViewPager(viewPager);
        // The limit equals the page count, so with two pages both fragments stay alive while
        // swiping.
        viewPager.setOffscreenPageLimit(titles.length);

        setOnClickListener(R.id.tv_sharing);
        // The loading layer shown at the top of initData stays until the response body hides it or
        // the error layer replaces it.
        loadShareData();


    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tl_8);
        viewPager = findViewById(R.id.viewpager);
        codeText = findViewById(R.id.tv_code);
        posterImage = findViewById(R.id.iv_head);
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sharing) {
            if (!code.equals("")) {
                PostersPopup postersPopup = new PostersPopup(MaterialSharingActivity.this, code);
                // The listener only dismisses the popup it is attached to.
                postersPopup.setListener(v1 -> postersPopup.dismiss());
                postersPopup.showPopupWindow();
            } else {
                toast("无编号不可生成海报");
            }

        }
    }

    @Override
    public void hideLoading() {
        StatusHost.super.hideLoading();
    }

    public void showErrorRetry(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    public void showErrorLayout(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, listener);
    }

    public void showCustomLayout(int icon, int hint, int retry, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, retry, listener);
    }

    public void showEmptyLayout(Drawable icon, CharSequence hint, CharSequence retry, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, retry, listener);
    }

    public void showEmptyLayoutRes(int icon, int hint, StatusLayout.OnRetryListener listener) {
        StatusHost.super.showLayout(icon, hint, listener);
    }

    @Override
    public void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    /**
     * StatusHost defaults draw into this layout; it is null until initView has run.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Same effect as hideLoading; showHint below likewise equals showToast, and showErrorRetry and
     * showRetry both map to showNetworkError.
     */
    public void hideStatus() {
        StatusHost.super.hideLoading();
    }

    @Override
    public void showLoading() {
        StatusHost.super.showLoading();
    }

    public void showHint(int id) {
        StatusHost.super.showToast(id);
    }

    @Override
    public void showToast(int id) {
        StatusHost.super.showToast(id);
    }

    public void showRetry(StatusLayout.OnRetryListener listener) {
        StatusHost.super.showNetworkError(listener);
    }

    /**
     * Hands showRetryLayout to post, so the error layer is shown from the queued runnable rather
     * than directly inside the failing callback.
     */
    public void reloadAfterError() {
        post(() -> showRetryLayout());
    }


    private void onRetryClick(StatusLayout statusLayout) {
        showLoading();
        loadShareData();
    }

    private void loadShareData() {
        // The request carries the token and the type string read from the typeKey resource.
        b_2.j(this)
                .a(new ShareApi().fillToken().setType(getString(AppConstants.MaterialSharingConstants.typeKey)))
                .s(new a_2<HttpData<ShareApi.Bean>>(this) {
                    @Override
                    public void B0(Exception e) {
                        // The inherited B0 handling runs first; the retry layer then replaces the
                        // loading layer.
                        super.B0(e);
                        reloadAfterError();
                    }

                    @Override
                    public void d0(Call call) {

                    }

                    @Override
                    public void S0(Call call) {

                    }

                    @Override
                    public void F(HttpData<ShareApi.Bean> data) {
                        hideLoading();
                        // The stored code is what onClick later passes to the poster popup; the
                        // label prefixes it, so a code "A12" shows as "编号A12".
                        code = data.getObj().getCode();
                        codeText.setText("编号" + data.getObj().getCode());

                        // The picture comes from the current user's info, not from the share
                        // response.
                        ImageLoader.loadImage(getContext(), posterImage, UserInfoProvider.currentUserInfo().getHeadPortrait());

                    }

                });
    }


    /**
     * Reads the enclosing activity's fragments and titles, so it must only be attached after
     * initData has filled fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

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


}
