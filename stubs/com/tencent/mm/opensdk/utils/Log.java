package com.tencent.mm.opensdk.utils;

/**
 * Stand-in for the WeChat Open SDK's logger: writes to the Android log.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
