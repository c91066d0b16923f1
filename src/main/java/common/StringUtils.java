package common;

/**
 * String helpers shared by the screens and utilities.
 */
public final class StringUtils {

    private StringUtils() {}

    /** The two strings joined; a null part counts as "null", as with the + operator. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
