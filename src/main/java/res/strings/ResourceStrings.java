package res.strings;

import androidx.annotation.StringRes;

import app.core.ActivityTracker;

/**
 * The app's strings, for code that holds no context of its own.
 */
public final class ResourceStrings {

    private ResourceStrings() {}

    /** Needs the application, which ActivityTracker holds once it has been initialised. */
    public static String getString(@StringRes int id) {
        return ActivityTracker.getApplication().getString(id);
    }
}
