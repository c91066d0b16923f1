/*
 * Gives each page of a host activity the same start-up as BaseActivity, but runs initView and
 * initData on the first resume after each view creation instead of at creation. The host is cast
 * to A on attach and cleared on detach. The title bar is searched for in the page's own view and
 * reset whenever a new view is made. Toasts, extras and result requests go through the page's
 * arguments or its host activity.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;

import app.util.ToastUtils;
import d.n.d.l.e_2;

/**
 * The base of every page hosted by a BaseActivity of type A: shows the layout of getLayoutId and,
 * the first time the page is resumed, calls initView then initData. Clicks of views registered
 * with setOnClickListener go to onClick; requests sent with this page as the listener toast their
 * failure.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements View.OnClickListener, OnTitleBarListener, e_2<Object> {

    /**
     * Main-thread handler for post; its queue is cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private A activity;
    /**
     * Set on the first resume and reset in onCreateView, so a page whose view is rebuilt, for
     * example after leaving the back stack, runs its init steps again.
     */
    private boolean loaded;
    private TitleBar titleBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A erases to BaseActivity, so a host that is not a BaseActivity fails with
        // ClassCastException right here.
        activity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        // After detach getAttachActivity returns null, and startActivityForResult needs an
        // attached page.
        activity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loaded = false;
        // The old title bar belonged to the previous view, so it is cleared and found again in the
        // new one.
        titleBar = null;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view now exists, so getView in getTitleBar can find the bar.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            initView();
            initData();
        }
        if (shouldHideBar()) {
            // Only pages that return true set up the status bar themselves; others leave it to
            // their activity.
            ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
            (getTitleBar() == null ? bar : bar.titleBar(getTitleBar())).init();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Whether the page lays its own title bar under the status bar, instead of its activity. */
    public boolean shouldHideBar() {
        return false;
    }

    public A getAttachActivity() {
        return activity;
    }

    public <V extends View> V findViewById(int id) {
        // getView is non-null only between onCreateView and the view's destruction, so this must
        // be called in that window.
        return getView().findViewById(id);
    }

    /** The first TitleBar in the page's layout, or null when it has none. */
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = BaseActivity.findTitleBar(getView());
        }
        return titleBar;
    }

    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /** The string argument, or null. */
    public String getString(String name) {
        Bundle arguments = getArguments();
        // A page created without arguments gets null, as it does for a missing key.
        return arguments == null ? null : arguments.getString(name);
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String name) {
        Bundle arguments = getArguments();
        return arguments == null ? null : (S) arguments.getSerializable(name);
    }

    public void toast(CharSequence text) {
        // getContext is null once the page is detached, and then the toast is skipped.
        if (getContext() != null) {
            ToastUtils.showShortTextToast(getContext().getApplicationContext(), text);
        }
    }

    public void toast(int id) {
        if (getContext() != null) {
            ToastUtils.showShortResToast(getContext().getApplicationContext(), id);
        }
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        // Goes through the host's request-code map, so the result comes back through the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, callback);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /** Results are handled by each request's own callback. */
    @Override
    public void F(Object result) {
    }

    @Override
    public void B0(Exception e) {
        // The failure's message is shown as a short toast.
        toast(e.getMessage());
    }
}
