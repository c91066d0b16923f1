/*
 * Turns server date text into epoch milliseconds, choosing the pattern by the trimmed text's
 * length.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the server's dates ("yyyy-MM-dd HH:mm:ss", or a day alone as "yyyy-MM-dd").
 */
public final class DateUtil {

    private DateUtil() {}

    /** Milliseconds since 1970 in this device's time zone; 0 for an empty or unreadable date. */
    public static long toTimestamp(String date) {
        if (date == null) {
            return 0;
        }
        // Exactly 10 characters fits a day alone; anything longer must also carry the time, or the
        // parse fails and 0 comes back.
        String pattern = date.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
