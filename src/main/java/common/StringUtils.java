/*
 * Small static helpers: string joins, an emptiness check, and shortcuts for bill lists, events and
 * a sine step; none of them keeps state.
 */
package common;

import com.talrarex.xbsh.lxsh.http.model.bean.BillDetailsBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.model.TextHolder;

/**
 * String helpers shared by the screens and utilities, with the small steps that the screens
 * repeat around them (a bill row, a cart reload event).
 */
public final class StringUtils {

    private StringUtils() {}

    /** The two strings joined; a null part counts as "null", as with the + operator. */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as text, so " " is not empty.
        return text == null || text.length() == 0;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The builder's text with the two parts appended to it. */
    public static String withSuffix(StringBuilder builder, String first, String second) {
        // Appends to the given builder itself, so the builder still holds both parts afterwards.
        return builder.append(first).append(second).toString();
    }

    /** Adds a bill row (name and amount) to the list. */
    public static void addBillDetail(String name, String amount, List<BillDetailsBean> bills) {
        // The list must accept adds; an immutable list throws.
        bills.add(new BillDetailsBean(name, amount));
    }

    /** radius * sin(angle) + offset: the latitude step of the map coordinate conversions. */
    public static double polarOffset(double angle, double radius, double offset) {
        // The angle is in radians, as Math.sin takes it; e.g. angle π/2, radius 2 and offset 1
        // give 3.
        return radius * Math.sin(angle) + offset;
    }

    /** Tells the cart lists (by their code, "0" to "3") to reload. */
    public static void saveStatus(String code, EventBus bus) {
        // The code goes out wrapped in a TextHolder to whatever subscribers the given bus has for
        // that type.
        bus.post(new TextHolder(code));
    }
}
