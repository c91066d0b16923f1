/*
 * Settings screen that shows the cache size and acts on taps on six views. Cache clearing is split
 * in two: Glide's memory cache is cleared on the UI thread, then files and Glide's disk cache on a
 * ThreadPool thread. After that, refreshCacheSize is posted back to the UI thread to redraw the
 * size and show a toast.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.glide.GlideApp;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;
import com.talrarex.xbsh.lxsh.manager.FileSizeUtils;
import com.talrarex.xbsh.lxsh.manager.ThreadPool;
import app.home.HomeFragment;
import app.util.DataUtils;

/**
 * 设置界面
 */
public final class SettingActivity extends BaseActivity {
    /**
     * Null until initView finds it, so initData and refreshCacheSize depend on initView having run
     * first.
     */
    public TextView cacheSizeView;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        cacheSizeView = findViewById(R.id.tv_mm);
        setOnClickListener(R.id.rel_setting_agreement,R.id.rel_setting_about, R.id.tv_tc, R.id.rel_setting_cache,R.id.rel_user_message,R.id.rel_security_center);

    }

    @Override
    public void initData() {
        // A size of exactly "0" gets a "b" suffix and shows as "0b"; any other string is shown as
        // returned.
        if (FileSizeUtils.getCacheSize(getContext()).equals("0")){
            cacheSizeView.setText(FileSizeUtils.getCacheSize(getContext()) + "b");
        }else {
            cacheSizeView.setText(FileSizeUtils.getCacheSize(getContext()));
        }
    }

    /**
     * Uses the same display rule as initData. clearCache posts it, so it runs on the UI thread
     * after the files and the disk cache are cleared.
     */
    private void refreshCacheSize() {
        if (FileSizeUtils.getCacheSize(getContext()).equals("0")){
            cacheSizeView.setText(FileSizeUtils.getCacheSize(getContext()) + "b");
        }else {
            cacheSizeView.setText(FileSizeUtils.getCacheSize(getContext()));
        }
        toast("缓存清除成功");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_setting_agreement){
            BrowserActivity.start(this,"https://www.shop.example/agreement.html");
        }else if (v.getId() == R.id.rel_setting_about) {
            openActivity(AboutActivity.class);
        } else if (v.getId() == R.id.rel_setting_cache) {
            // 清除缓存
            GlideApp.get(getContext()).clearMemory();
            // 指定一个线程池
            ThreadPool.getInstance().execute(() -> clearCache());
        } else if (v.getId() == R.id.tv_tc) {
            // Login data is cleared before the home screen is started, so the new screen finds no
            // stored login.
            DataUtils.clearLoginInfo();
            HomeActivity.start(getContext(),HomeFragment.class);
            // Every other screen is then finished, so the home screen is what stays.
            ActivityStack.getInstance().finishAllActivities(HomeActivity.class);
        }else if (v.getId() == R.id.rel_user_message) {
            openActivity(PersonalDataActivity.class);
        }else if (v.getId() == R.id.rel_security_center){
            openActivity(SecurityCenterActivity.class);
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {

        // 删除所有缓存
        FileSizeUtils.clearCache(this);

        // Glide requires disk cache clearing off the main thread, which is why this runs in the
        // pool while clearMemory stayed on the UI thread.
        GlideApp.get(getContext()).clearDiskCache();

        // 返回主线程更新 UI
        post(this::refreshCacheSize);
    }
}
