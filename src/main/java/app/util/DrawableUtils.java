/*
 * Only null counts as empty; a drawable without size or content still counts as present.
 */
package app.util;

import android.graphics.drawable.Drawable;

public final class DrawableUtils {

    private DrawableUtils() {}

    /** True when there is no drawable to show. */
    public static boolean isEmpty(Drawable drawable) {
        return drawable == null;
    }
}
