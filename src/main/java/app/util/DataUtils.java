package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's local store (the login token, the phone number, the stored user and flags), kept in
 * SharedPreferences. init(Context) is called once at start, before any read.
 */
public class DataUtils {

    private static final String FILE_NAME = "app_data";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /** The stored object of that type, or null when there is none. */
    public static <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
