/*
 * Keeps the DisplayMetrics of a Context's resources in a static field. The field stays null until
 * init runs, and each call to init replaces it.
 */
package app.ui.layout;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the display metrics of the screen the layout sizes are scaled for.
 */
final class DisplayHelper {

    static DisplayMetrics metrics;

    private DisplayHelper() {}

    static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
