/*
 * Its one method returns the drawable, and each implementation decides how that drawable is built.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * What a DrawableView shows as its background.
 */
public interface BackgroundSpec {

    Drawable getBackgroundDrawable();
}
