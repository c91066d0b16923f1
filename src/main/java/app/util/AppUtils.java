/*
 * Wraps InputMethodManager calls for an Activity and returns the package of the app's R class. The
 * two hide methods differ when nothing has focus: hideKeyboard then uses the decor view's window
 * token, while hideKeyboardIfFocused does nothing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrarex.xbsh.lxsh.R;

/**
 * The soft keyboard of a screen, and the app's package name.
 */
public final class AppUtils {

    private AppUtils() {}

    /** The application id, which is the package of the app's R. */
    public static String getPackageName() {
        return R.class.getPackage().getName();
    }

    /** Hides the keyboard, whichever view of the screen it was opened for. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hide(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    /** Hides the keyboard only while a view of the screen has the focus. */
    public static void hideKeyboardIfFocused(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            hide(activity, view);
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus comes first so the keyboard opens for this field. SHOW_IMPLICIT marks the request
        // as not made directly by the user, so the system may decline it.
        editText.requestFocus();
        manager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void hide(Activity activity, View view) {
        manager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager manager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
