package com.talrarex.xbsh.lxsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talrarex.xbsh.lxsh.config.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * Drives the app as Android would under Robolectric: the shop server stand-in on 127.0.0.1, the
 * manifest's launcher, taps by id name, and every activity the app starts followed in turn.
 */
public final class AppDriver {

    public final ShopServer server = new ShopServer();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private int shots;

    public AppDriver() throws IOException {
        server.start(Integer.getInteger("shop.port", 0));
        System.setProperty(AppConfig.HOST_PROPERTY, server.url());
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** The activity on top: the last one started and not finished. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        throw new IllegalStateException("no activity is showing");
    }

    /** Runs the main looper until the requests in flight have answered and started screens are up. */
    public void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // a finished screen goes, as Android takes it down, and the one below comes back on top
            boolean gone = false;
            for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                    gone = true;
                }
            }
            for (int j = started.size() - 1; gone && j >= 0; j--) {
                if (!started.get(j).get().isDestroyed()) {
                    started.get(j).pause().resume();
                    break;
                }
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    started.add(Robolectric.buildActivity(type, next).setup().visible());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                continue;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with that id name in the top activity. */
    public void tap(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        View view = find(current().getWindow().getDecorView(), id);
        if (view == null) {
            throw new IllegalArgumentException("no view shown with id " + idName);
        }
        view.performClick();
        settle();
    }

    /** Swipes the shown pager with that id name on to its next page, as a finger would. */
    public void swipe(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        View view = find(current().getWindow().getDecorView(), id);
        if (view instanceof ViewPager2) {
            ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1, true);
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1, true);
        } else {
            throw new IllegalArgumentException("no pager shown with id " + idName);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    private static View find(View view, int id) {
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
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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

    /** Prints what the top activity shows and saves a picture of it under target/screens. */
    public void print(String step) throws IOException {
        Activity activity = current();
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + step + ") ===");
        printViews(decor);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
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
            String id = view.getId() == View.NO_ID ? "" : " #" + idName(view.getId());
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
        server.stop();
    }
}
