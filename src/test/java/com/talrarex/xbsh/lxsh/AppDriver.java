/*
 * Runs the whole app under Robolectric for end-to-end tests. The constructor starts the shop
 * server, points the app at it and resets process-wide singletons a previous test left behind;
 * launch, tap, type, swipe and pull then act on the screens. Every action ends in settle(), which
 * runs the looper, waits for network answers, builds each activity the app starts, stops the one
 * below, and on a finish destroys the screen, returns its result and resumes the one uncovered.
 * started, stopped and openers hold this shared lifecycle state. close() stops the server.
 */
package com.talrarex.xbsh.lxsh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.utils.DoubleUtils;
import com.talrarex.xbsh.lxsh.config.AppConfig;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import app.util.DataUtils;
import app.util.HistoryManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Drives the app as Android would under Robolectric: the shop server stand-in on 127.0.0.1, the
 * manifest's launcher, taps by id name, and every activity the app starts followed in turn.
 */
public final class AppDriver {

    /**
     * Public so tests can reach the server directly, as loggedIn does through newUser.
     */
    public final ShopServer server = new ShopServer();
    /**
     * Every controller built, in start order, finished ones included. current(), shown() and top()
     * all search it from the end.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Controllers this driver stopped because a newer screen covered them. endFinished uses
     * membership to avoid stopping a screen twice and to know which uncovered screen to restart.
     */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    /** For a screen started for a result: its opener and the intent that started it. */
    private final Map<Activity, Object[]> openers = new HashMap<>();
    /**
     * Counts the pictures print() has saved, numbering their files from 1.
     */
    private int shots;
    /**
     * The token of the last loggedIn user, sent by post(); it stays empty until someone logs in.
     */
    private String token = "";
    /**
     * The toast count print() last reported, so that it prints only a toast shown since then.
     */
    private int toasts;

    public AppDriver() throws IOException {
        // The server must be started first, because its url() is read on the next line.
        server.start(Integer.getInteger("shop.port", 0));
        // This is published before any activity is built, so anything reading
        // AppConfig.HOST_PROPERTY during start-up sees this server's URL.
        System.setProperty(AppConfig.HOST_PROPERTY, server.url());
        // Registers MediaStoreHost under the media store authority, so media store queries made
        // through a ContentResolver in this test reach it.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        // Android makes the Application once a process, Robolectric once a test: the search history's
        // singleton would keep the first test's database, and the activity tracker, registered once,
        // the first test's Application: a new one is registered on this one, as the start does; the
        // picture picker's last tap would make this test's first a double tap
        try {
            Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, SystemClock.elapsedRealtime() - 600);
            Field history = HistoryManager.class.getDeclaredField("instance");
            history.setAccessible(true);
            history.set(null, null);
            Field application = ActivityStack.class.getDeclaredField("application");
            application.setAccessible(true);
            application.set(null, null);
            Field tracker = ActivityStack.InstanceHolder.class.getDeclaredField("INSTANCE");
            tracker.setAccessible(true);
            Constructor<ActivityStack> fresh = ActivityStack.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            // The holder's instance is replaced before init below, so init works on a tracker that
            // never saw an earlier Application.
            tracker.set(null, fresh.newInstance());
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the constructor at once instead of leaving stale
            // state behind.
            throw new IllegalStateException(e);
        }
        // This must follow the reset: calling init on the old instance would keep the earlier
        // test's Application.
        ActivityStack.getInstance().init(app());
        // WeChat is installed in the constructor, so it is already present before any screen
        // starts.
        installWeChat();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        // The package manager builds the launcher intent from the manifest, and its component
        // names the class that is loaded here.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so that its views report as shown.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(controller);
        // Settles before returning, so requests the screen made on start have answered and any
        // screen it started at once is built.
        settle();
        return controller.get();
    }

    /** From the launcher (agreeing to the privacy consent it asks for once) through the guide (swiped on twice, then its button) to the home screen. */
    public AppDriver home() throws ClassNotFoundException {
        launch();
        // The consent prompt appears only while privacyKey is not "1", and its right button agrees
        // to it.
        if (!"1".equals(DataUtils.getString(AppConstants.privacyKey))) {
            tap("tv_right");
        }
        // Two swipes take the guide from its first page to the page at index 2, where the complete
        // button is tapped.
        swipe("vp_guide_pager");
        swipe("vp_guide_pager");
        tap("btn_guide_complete");
        return this;
    }

    /** Taps the home screen's bottom tab at that index: 0 home, 1 cart, 2 messages, 3 mine. */
    public void tab(int index) {
        // The tabs are rows of a RecyclerView, so a tab is tapped as a row at that position.
        tapRow((RecyclerView) view("rv_home_navigation"), index);
    }

    /** A new user of the server, logged in as the app stores a login (its token); answers the token. */
    public String loggedIn(String mobile, String password) {
        // The new user's token is stored under lifeTokenKey, which DataUtils.isLogin() checks, and
        // it is kept for post().
        token = server.newUser(mobile, password);
        DataUtils.putString(AppConstants.lifeTokenKey, token);
        return token;
    }

    /** Sends a form with the logged-in user's token to the server, as the app's requests do; answers the reply. */
    public String post(String path, String... fields) throws IOException {
        // The token always goes first; an empty string is sent when no user has logged in.
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        // fields alternate name and value: post("/p", "a", "1", "b", "2") sends token, a=1 and
        // b=2. An odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        // The call runs synchronously on this thread, and the response is closed once its body has
        // been read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Puts count photos into the device's pictures folder, where the picture picker looks (the first newest, each in its
     * own colour), and allows the app to read them, as the person answers the picker's prompt.
     */
    public void pictures(int count) throws IOException {
        // mkdirs creates the folder when it is absent and does nothing when it is already there.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            // Colours cycle through PHOTO_COLORS, so an eighth photo reuses the first colour.
            bitmap.eraseColor(PHOTO_COLORS[i % PHOTO_COLORS.length]);
            File file = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Each photo is dated one minute older than the one before it: photo0 now, photo2 two
            // minutes back, so photo0 is the newest.
            file.setLastModified(System.currentTimeMillis() - i * 60_000L);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The colours of the photos that pictures() puts on the device, in order. */
    public static final int[] PHOTO_COLORS = {0xFFCC3333, 0xFF33CC33, 0xFF3333CC, 0xFFCCCC33, 0xFF33CCCC, 0xFFCC33CC, 0xFF999999};

    /** In the picture picker's grid, ticks the pictures at those places (0 the first), then taps its done button. */
    public void pick(int... pictures) {
        for (int picture : pictures) {
            // Each tick settles before the next one, so the ticks happen one at a time in the
            // order given.
            tick(picture);
        }
        tap("ps_tv_complete");
    }

    /** Taps the check of the picture at that place (0 the first, after the camera's tile) in the picture picker's grid. */
    public void tick(int picture) {
        RecyclerView grid = (RecyclerView) view("recycler");
        // Adapter position 0 is the camera tile, so picture n sits at position n + 1. Scrolling
        // there first makes sure its view holder exists.
        grid.scrollToPosition(picture + 1);
        settle();
        View tile = grid.findViewHolderForAdapterPosition(picture + 1).itemView;
        // btnCheck is resolved by name at run time rather than through R.
        press(tile.findViewById(app().getResources().getIdentifier("btnCheck", "id", app().getPackageName())));
    }

    /** The activity on top: the last one started and not finished. */
    public Activity current() {
        Activity activity = shown();
        if (activity == null) {
            // Fails loudly instead of returning null, for tests that expect a screen to be
            // showing.
            throw new IllegalStateException("no activity is showing");
        }
        return activity;
    }

    /** As {@link #current()}, but null when no activity is showing (the app has ended). */
    public Activity shown() {
        // Scans newest first and skips screens that are finishing or destroyed, so a finished
        // screen uncovers the one started before it.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the requests in flight have answered and started screens are up.
     * As Android does, a screen under a new one is paused and stopped, a finished screen's result
     * goes back to the screen that started it for one, and the screen it uncovers resumes.
     */
    public void settle() {
        // The loop runs all 40 rounds and never stops early. Each round handles one event or, when
        // nothing is pending, sleeps 25 ms. An idle settle therefore waits about 40 × 25 = 1000 ms
        // for requests on other threads to post their answers.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A round that ended finished screens starts over, since ending one can finish or
            // start others.
            if (endFinished()) {
                continue;
            }
            // getNextStartedActivity takes the intent off the application's queue, so each started
            // intent is handled once. An intent with no component is taken off without starting
            // anything.
            Intent next = shadowOf(app()).getNextStartedActivity();
            // Intents for WeChat's package are never built as activities. A pay request is
            // answered by starting the app's own pay entry, which a later round builds; any other
            // WeChat command is dropped.
            if (next != null && next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) {
                if (next.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    app().startActivity(weChatAnswer(next));
                }
                continue;
            }
            if (next != null && next.getComponent() != null) {
                // The next for-result request, if any, is read before the new screen is built.
                ShadowActivity.IntentForResult request = started.isEmpty() ? null
                        : shadowOf(started.get(0).get()).getNextStartedActivityForResult();
                ActivityController<? extends Activity> below = top();
                // A screen that is already finishing is not paused here; endFinished ends it
                // instead.
                boolean pause = below != null && !below.get().isFinishing();
                if (pause) {
                    // The screen below is paused before the new screen is built and stopped after
                    // it, following Android's order: old screen pauses, new one resumes, then old
                    // one stops.
                    below.pause();
                }
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    // setup().visible() takes the new screen to resumed with its window attached.
                    started.add(Robolectric.buildActivity(type, next).setup().visible());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                if (pause) {
                    stopped.add(below.stop());
                }
                // A negative request code marks a startActivityForResult call that wants no
                // result, so only codes 0 and above get an opener.
                if (below != null && request != null && request.requestCode >= 0) {
                    // The new screen, last in started, is keyed to the screen below and the
                    // request's intent, which receiveResult needs in order to deliver the result.
                    openers.put(started.get(started.size() - 1).get(), new Object[] {below.get(), request.intent});
                }
                continue;
            }
            try {
                // Nothing was pending, so the loop waits for a server reply on another thread to
                // post its callback.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs anything posted during the last round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WeChat app (a payment host): answers unpaid (the user cancelled) unless a test sets this. */
    public boolean weChatPays;
    private static final String WECHAT = "com.tencent.mm";

    /** Puts the WeChat app on this device as the WeChat Open SDK looks for it: its package, signature and pay entry. */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = WECHAT;
        weChat.applicationInfo.metaData = new Bundle();
        // The application metadata names WeChat's pay entry class.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".Pay");
        try {
            // The signature is copied from the SDK's own constant, so the installed package
            // carries exactly the signature the SDK expects.
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Installing through the shadow package manager makes the package visible to package
        // lookups for the rest of the test.
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /** The WeChat app's answer to that PayReq, as the SDK's handleIntent reads it: it opens the app's pay entry. */
    private Intent weChatAnswer(Intent request) {
        PayResp resp = new PayResp();
        // errCode is ERR_OK only when a test has set weChatPays; otherwise it is ERR_USER_CANCEL.
        resp.errCode = weChatPays ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The requesting app's package and SDK version come from the request, so the answer goes
        // back to that app's wxapi.WXPayEntryActivity with the same version.
        String app = request.getStringExtra("_mmessage_appPackage");
        int version = request.getIntExtra("_mmessage_sdkVersion", 0);
        // The sender is given as WeChat's package. The checksum extra holds the value of the SDK
        // call made with that version and package. NEW_TASK is needed because the intent is
        // started from the application context.
        return new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity").putExtras(extras)
                .putExtra("_mmessage_appPackage", WECHAT).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, version, WECHAT))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The last started screen not yet ended. */
    private ActivityController<? extends Activity> top() {
        // Unlike shown(), this still counts a finishing screen that has not yet been destroyed.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                return started.get(i);
            }
        }
        return null;
    }

    /** Ends the finished screens, hands on their results and resumes the screen on top; true if any ended. */
    private boolean endFinished() {
        boolean ended = false;
        // A copy of started is iterated, since handing on a result runs app code while the loop is
        // going.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            Activity activity = controller.get();
            // Only screens that are finishing and not yet destroyed are ended.
            if (!activity.isFinishing() || activity.isDestroyed()) {
                continue;
            }
            ended = true;
            Object[] opener = openers.remove(activity);
            // A result is handed on only if the screen was started for one and its opener is not
            // itself finishing.
            if (opener != null && !((Activity) opener[0]).isFinishing()) {
                shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            // A screen already stopped by settle is only removed from stopped; a screen still
            // shown is paused and stopped first, so destroy always follows stop.
            if (!stopped.remove(controller)) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        ActivityController<? extends Activity> top = top();
        // The screen now on top is restarted and resumed only if this driver stopped it; a screen
        // that was never stopped is left as it is.
        if (top != null && stopped.remove(top)) {
            top.restart().resume();
        }
        return ended;
    }

    /** Taps the shown view with that id name in the top activity (or, as a finger, its nearest clickable parent). */
    public void tap(String idName) {
        press(view(idName));
    }

    /** The shown view with that id name in the top activity's topmost window that has one. */
    public View view(String idName) {
        // The id name is resolved at run time, and an unknown name resolves to 0.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        View view = null;
        for (View window : windows()) {
            // The first window that has the view wins. windows() lists popups and dialogs before
            // the activity's own window, so a dialog's view hides one with the same id beneath it.
            view = view == null ? find(window, id) : view;
        }
        if (view == null) {
            throw new IllegalArgumentException("no view shown with id " + idName);
        }
        return view;
    }

    /** Taps the shown view that shows that text (or its nearest clickable parent: a list row, a menu item). */
    public void tapText(String text) {
        View view = null;
        for (View window : windows()) {
            view = view == null ? findText(window, text) : view;
        }
        // The text must match exactly after trimming. The first match in window order, searching
        // each window depth-first, is pressed.
        press(found(view, text));
    }

    /** The same within that view only (one page of a pager, whose pages all show). */
    public void tapText(View within, String text) {
        press(found(findText(within, text), text));
    }

    private static View found(View view, String text) {
        if (view == null) {
            throw new IllegalArgumentException("no view shown with text " + text);
        }
        return view;
    }

    /** Presses the view as a finger does: the touch goes to it or its nearest clickable parent. */
    private void press(View view) {
        // Walks up to the nearest clickable ancestor; if none is clickable, the root view is
        // clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settles so that whatever the click started or posted has happened before the next step.
        settle();
    }

    /** Taps the row at that adapter position of the list, scrolled to it as a finger would. */
    public void tapRow(RecyclerView list, int position) {
        // Scrolling and settling first lays the row out. Without a view holder at that position,
        // the next line throws NullPointerException.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Types the text into the shown field with that id name. */
    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
    }

    /** The content of the popup shown last. */
    public View popup() {
        // The latest PopupWindow shown is read from the application's shadow; one that has since
        // been dismissed counts as no popup.
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            throw new IllegalStateException("no popup shown");
        }
        return window.getContentView();
    }

    /** Lets that much time pass (a tip that closes itself, a delayed close), then settles. */
    public void idleFor(Duration time) {
        // Moves the main looper's clock by that time and runs the delayed tasks that fall due,
        // then settles.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** Closes the top screen as its own close button does, and goes back to the one below. */
    public void finish() {
        // Finishing alone does not end the screen: settle destroys it, hands on any result and
        // resumes the screen below.
        current().finish();
        settle();
    }

    private static View findText(View view, String text) {
        // Hidden views and their whole subtrees are skipped, so a text in a hidden branch is never
        // matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the shown pager with that id name on to its next page, as a finger would. */
    public void swipe(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        // Only the top activity's own window is searched, not its dialogs or popups. A missing
        // view leaves null, which falls through to the exception.
        View view = find(current().getWindow().getDecorView(), id);
        if (view instanceof ViewPager2) {
            ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1, true);
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1, true);
        } else {
            throw new IllegalArgumentException("no pager shown with id " + idName);
        }
        // One second of looper time lets the smooth scroll finish before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Pulls the shown refresh layout with that id name down from its top, as a finger does. */
    public void pull(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        View view = find(current().getWindow().getDecorView(), id);
        // The drag goes from y 10 down to y 1010 in ten moves of 100 px each over 100 ms, ending
        // at t + 120, a full 1000 px pull.
        long t = SystemClock.uptimeMillis();
        // The touches run down the middle of the view, in the view's own coordinates.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 1010, 0));
        // the spinner starts the refresh when its animation ends, and this host draws no frames to end it
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        if (layout.isRefreshing()) {
            try {
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    private static View find(View view, int id) {
        // Only shown views match, so a hidden view is passed over in favour of a shown view with
        // the same id later in the tree.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views of the top activity, top to bottom as laid out. */
    public List<String> texts() {
        // Texts are gathered depth-first, in child order within each window, with windows taken
        // topmost first.
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    /** The same within that view only. */
    public List<String> texts(View within) {
        List<String> texts = new ArrayList<>();
        collect(within, texts);
        return texts;
    }

    /** The windows of the top activity, topmost first: its shown popups and dialogs, then its own. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        Activity top = current();
        List<View> windows = new ArrayList<>();
        try {
            // WindowManagerGlobal keeps each attached window's root view in its private mViews
            // list. A copy is read so the list can change while it is being walked.
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
                Context owner = root.getContext();
                // A Dialog wraps its activity in a ContextThemeWrapper, so base contexts are
                // unwrapped until an Activity or a context that is not a wrapper remains.
                while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                if (owner == top && root != top.getWindow().getDecorView()) {
                    // Adding at the front reverses the attach order, so the window attached last,
                    // the topmost, comes first.
                    windows.add(0, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The activity's own window always comes last, even when nothing else is attached.
        windows.add(top.getWindow().getDecorView());
        return windows;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank and whitespace-only texts are left out, and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the top activity shows (its dialogs first, and a new toast) and saves a picture of it under target/screens. */
    public void print(String step) throws IOException {
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + step + ") ===");
        for (View window : windows()) {
            printViews(window);
        }
        // shownToastCount only grows during a test; comparing it with toasts prints each toast
        // only the first time print sees it.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // createBitmap throws on a zero width or height, so a window not yet laid out gives a 1 by
        // 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files are numbered in the order taken and named after the activity class, for example
        // "3-Foo.png" for the third picture, taken on Foo. They go under target/screens relative
        // to the working directory.
        File file = new File("target/screens", (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    private void printViews(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Views without an id get no id column; the others show # and the id's resource name.
            String id = view.getId() == View.NO_ID ? "" : " #" + idName(view.getId());
            // One line per text: the quoted text padded to 40 characters, the on-screen rectangle
            // padded to 22, then the view class and its id.
            System.out.println(String.format("%-40s %-22s %s%s", "\"" + ((TextView) view).getText() + "\"",
                    rect.toShortString(), view.getClass().getSimpleName(), id));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i));
            }
        }
    }

    private String idName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    public void close() {
        // Stops the server that the constructor started.
        server.stop();
    }
}
