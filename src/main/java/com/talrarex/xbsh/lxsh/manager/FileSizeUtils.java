/*
 * Measures and empties the app's internal and external cache folders by walking them recursively,
 * and formats byte counts with binary units for display.
 */
package com.talrarex.xbsh.lxsh.manager;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The size of the app's caches (internal and external cache folders), and clearing them.
 */
public final class FileSizeUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeUtils() {}

    /** The caches' size as text; "0" when they are empty. */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; sizeOf then counts
        // it as 0.
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    /** Deletes what the cache folders hold; the folders themselves stay. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** E.g. 0 gives "0", 512 gives "512B", 1536 gives "1.50KB", 5242880 gives "5.00MB". */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        if (bytes < 1024) {
            return bytes + UNITS[0];
        }
        BigDecimal size = BigDecimal.valueOf(bytes);
        BigDecimal step = BigDecimal.valueOf(1024);
        int unit = 0;
        // The loop stops at TB, so 2^50 bytes comes out as "1024.00TB".
        while (size.compareTo(step) >= 0 && unit < UNITS.length - 1) {
            // Dividing by 1024, a power of two, always gives a finite decimal, so divide without a
            // rounding mode cannot throw.
            size = size.divide(step);
            unit++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a folder that still holds
            // files; a plain file gives no listing and returns at once.
            deleteContents(child);
            child.delete();
        }
    }
}
