/*
 * Wraps one private SharedPreferences file and one shared Gson, storing strings and
 * JSON-serialised objects under keys the caller chooses. preferences is static and stays null
 * until init, so any call before init throws NullPointerException. Writes use apply, which returns
 * at once and writes to disk later, and isLogin depends only on whether the stored token is empty.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.constants.AppConstants;

/**
 * The app's local store (the login token, the service phone, the stored user and flags), kept in
 * SharedPreferences. init(Context) is called once at start, before any read.
 */
public class DataUtils {

    private static final String FILE_NAME = "app_data";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context is used, so the preferences keep no reference to the screen that
        // was passed in.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores the object as JSON, so that getObject reads it back. */
    public static void put(String key, Object value) {
        putString(key, GSON.toJson(value));
    }

    /** Logged in while a token is stored. */
    public static boolean isLogin() {
        return !getString(AppConstants.lifeTokenKey).isEmpty();
    }

    /** Forgets the session and the user's data; device data (privacy, guide mask, service phone) stay. */
    public static void clearLoginInfo() {
        preferences.edit().remove(AppConstants.lifeTokenKey).remove(AppConstants.userBeanKey)
                .remove(AppConstants.lifeNickKey).apply();
    }

    /** The stored object of that type, or null when there is none. */
    public static <T> T getObject(String key, Class<T> type) {
        // The default here is null rather than "", so a missing key returns null and nothing is
        // passed to Gson.
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
