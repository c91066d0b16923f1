/*
 * Gives every screen the same start-up order: layout, title bar hookup, status bar, and then the
 * two init steps, so subclasses only fill in the three abstract methods. The title bar and the
 * status bar set-up are looked up once and cached. Helpers read intent extras, show toasts through
 * the application context, and post work to a main-thread handler that is emptied when the screen
 * is destroyed. Results started through the callback form of startActivityForResult are matched
 * back to their callback by a random request code.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.Random;

import app.util.ToastUtils;
import d.n.d.l.e_2;

/**
 * The base of every screen: shows the layout of getLayoutId, then calls initView (views are found
 * there) and initData. Clicks of views registered with setOnClickListener go to onClick; the title
 * bar in the layout sends its back tap to onLeftClick; requests sent with this screen as the
 * listener toast their failure.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener, OnTitleBarListener, e_2<Object> {

    /** Callbacks of startActivityForResult, by request code. */
    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>(1);
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroy clears its
     * queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cached by getTitleBar. It stays null while the layout has no TitleBar, so every later call
     * searches again.
     */
    private TitleBar titleBar;
    private ImmersionBar statusBarConfig;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen whose getLayoutId is 0 sets its layout itself.
        if (getLayoutId() != 0) {
            // setContentView must come first, because the title bar search below walks the content
            // view it creates.
            setContentView(getLayoutId());
        }
        // The title bar is looked up before the status bar set-up, so createStatusBarConfig can
        // place it below the status bar.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        getStatusBarConfig().init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending runnable posted through post or postDelayed, so none runs against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The status bar set-up made once by createStatusBarConfig. */
    public ImmersionBar getStatusBarConfig() {
        // Built on the first call only, so overrides of createStatusBarConfig run once per screen.
        if (statusBarConfig == null) {
            statusBarConfig = createStatusBarConfig();
        }
        return statusBarConfig;
    }

    /** Dark status bar text over a light page, the title bar kept below the status bar. */
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white).autoDarkModeEnable(true, 0.2f);
        // Without a title bar the bar is returned as is; otherwise ImmersionBar is told which view
        // to keep clear of the status bar.
        return getTitleBar() == null ? bar : bar.titleBar(getTitleBar());
    }

    /** The first TitleBar in the layout, or null when it has none. */
    public TitleBar getTitleBar() {
        // A null result is not cached, so a screen that sets its content later still finds its
        // bar.
        if (titleBar == null) {
            titleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return titleBar;
    }

    /**
     * Searches depth first in child order and returns the first match. A null view or a plain view
     * with no match gives null. BaseFragment reuses this method for its own layout.
     */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The left title button behaves the same as the system back key.
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            // Every id must exist in the current layout, or findViewById returns null here.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    /** The string extra of the intent, or null. */
    public String getString(String name) {
        // Returns null when the intent has no extra under this name.
        return getIntent().getStringExtra(name);
    }

    public boolean getBoolean(String name) {
        // Returns false when the extra is absent.
        return getIntent().getBooleanExtra(name, false);
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String name) {
        // The cast is unchecked: an extra of another type fails with ClassCastException where the
        // caller assigns the result.
        return (S) getIntent().getSerializableExtra(name);
    }

    public <P extends Parcelable> P getParcelable(String name) {
        return getIntent().getParcelableExtra(name);
    }

    public void toast(CharSequence text) {
        // Uses the application context rather than this screen, so the toast does not hold the
        // activity.
        ToastUtils.showShortTextToast(getApplicationContext(), text);
    }

    public void toast(int id) {
        ToastUtils.showShortResToast(getApplicationContext(), id);
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Starts the intent for a result that goes to the callback instead of onActivityResult. */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // Picks a random code from 0 to 65534 and tries again while that code still has a pending
        // callback, so two requests in flight never share a code.
        int requestCode;
        do {
            requestCode = new Random().nextInt(0xFFFF);
        } while (activityCallbacks.get(requestCode) != null);
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes not in the map, such as those from a plain startActivityForResult call, fall
        // through to the normal handling.
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The entry is removed before the callback runs, so the callback may start another
        // request, and a code never fires twice.
        activityCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            // Needs a view attached to a window, since its token says which input to close; a null
            // view does nothing.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean post(Runnable runnable) {
        // Returns the handler's own result; queued runnables are dropped in onDestroy.
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    /** Results are handled by each request's own callback. */
    @Override
    public void F(Object result) {
    }

    @Override
    public void B0(Exception e) {
        toast(e.getMessage());
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
