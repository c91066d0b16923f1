package com.umeng.socialize.utils;

/**
 * Stand-in for the Umeng share SDK's default values, given where a read fails.
 */
public class DefaultClass {

    public static byte[] getBytes() {
        return new byte[0];
    }

    public static String getString() {
        return "";
    }
}
