package com.unionpay.tsmservice.mi.utils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UnionPay TSM SDK's native key helper (a JNI library, not rebuilt). No cipher is
 * rebuilt: mSK makes a random session key, rER and dMG hand the key material on as it is, sSK keeps
 * the session key and uSKT keeps it for a package.
 */
public class IUPJniInterface {

    private static final Map<String, String> packageKeys = new HashMap<>();
    private static String sessionKey;

    public static String mSK() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String rER(String peerKey, String key) {
        return key;
    }

    public static String dMG(String message) {
        return message;
    }

    public static void sSK(String key) {
        sessionKey = key;
    }

    public static synchronized void uSKT(String packageName, String key) {
        packageKeys.put(packageName, key);
    }
}
