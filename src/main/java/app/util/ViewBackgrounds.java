/*
 * Sets the drawable as the view's background; null removes the background.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgrounds {

    private ViewBackgrounds() {}

    public static void applyBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
