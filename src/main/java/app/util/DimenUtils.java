/*
 * Multiplies by the screen density and adds 0.5 so that the cast rounds: 10 dp at density 2.75
 * gives 28 pixels.
 */
package app.util;

import android.content.Context;

/**
 * Converts design sizes (dp) to pixels of this screen.
 */
public final class DimenUtils {

    private DimenUtils() {}

    public static int scale(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
