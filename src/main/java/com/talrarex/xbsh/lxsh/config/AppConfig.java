/*
 * Reads the shop server address from a JVM system property on each call, and falls back to a fixed
 * local default.
 */
package com.talrarex.xbsh.lxsh.config;

/**
 * Build settings read at run time.
 */
public final class AppConfig {

    /** System property that points the app at its shop server. */
    public static final String HOST_PROPERTY = "app.host";

    private AppConfig() {}

    /**
     * The shop server's address, ending in "/" (request paths have no leading slash). It is read
     * on every call, so the setting may change while the app runs.
     */
    public static String getHostUrl() {
        // The default applies only when the property is absent.
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8080/");
    }
}
