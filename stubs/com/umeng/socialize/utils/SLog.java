package com.umeng.socialize.utils;

import android.util.Log;

/**
 * Stand-in for the Umeng share SDK's logger: writes to the Android log.
 */
public class SLog {

    private static final String TAG = "umengsocial";

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void E(String message) {
        Log.e(TAG, message);
    }
}
