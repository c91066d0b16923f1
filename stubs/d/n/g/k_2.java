/*
 * Needs no init here, as ActivityThread supplies the application, while ToastUtils throws until it
 * is initialised with one.
 */
package d.n.g;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for ToastUtils (com.hjq.toast.ToastUtils): t(int) and u(CharSequence) show a short
 * Toast with the application's context, on the main thread.
 */
public final class k_2 {

    private k_2() {
    }

    public static void t(int id) {
        u(ActivityThread.currentApplication().getText(id));
    }

    public static void u(final CharSequence text) {
        final Context context = ActivityThread.currentApplication();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
