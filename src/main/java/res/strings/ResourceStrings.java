/*
 * Offers one static lookup that resolves ids against the application rather than a screen, so the
 * text follows the application's resources and configuration.
 */
package res.strings;

import androidx.annotation.StringRes;

import com.talrarex.xbsh.lxsh.manager.ActivityStack;

/**
 * The app's strings, for code that holds no context of its own.
 */
public final class ResourceStrings {

    private ResourceStrings() {}

    /** Needs the application, which ActivityStack holds once it has been initialised. */
    public static String getString(@StringRes int id) {
        return ActivityStack.getApplication().getString(id);
    }
}
