/*
 * Parses JSON object text into a LinkedHashMap, turning only top-level arrays into lists, and
 * reads single keys as text with an empty fallback.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON objects the server sends inside strings (goods specifications and the like).
 */
public final class JsonUtils {

    private JsonUtils() {}

    /**
     * The object's entries in their order: strings stay strings, arrays become lists, and other
     * values keep their JSON type.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> parseMap(String json) throws JSONException {
        // Malformed text throws JSONException to the caller, and no map is returned.
        JSONObject object = new JSONObject(json);
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            // Only one level is converted: in {"a":[1,[2]]} the key a maps to a list holding 1 and
            // a JSONArray, and nested objects stay JSONObject.
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i));
                }
                value = list;
            }
            map.put(key, value);
        }
        // Unchecked: V is never verified, so a wrong V fails with ClassCastException only when a
        // value is read.
        return (Map<String, V>) map;
    }

    /** The value under the key as text, or "" when there is none. */
    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }
}
