package com.amap.api.services.core;

/**
 * Stand-in for AMap's search exception; CODE_AMAP_SUCCESS is the result code of an answered search.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
