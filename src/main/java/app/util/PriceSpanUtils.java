/*
 * Builds display text for prices: a number with grouping separators, and SpannableStrings whose
 * parts get absolute pixel sizes, most of them behind a yen sign. Every size goes from sp to
 * pixels through spToPx, so the text follows the user's font scale. The spans cover fixed
 * character positions, so each method needs its string to reach a minimum length.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import common.StringUtils;

public class PriceSpanUtils {
    /**
     * 组装 double 类型的价格
     */
    public static String formatPrice(double price) {
        // "%,f" prints six decimals with grouping in the default locale, and dropping the last
        // four characters keeps two, cut rather than rounded. Example: 1234.5 gives
        // "1,234.500000", then "1,234.50".
        String s = String.format("%,f", price);
        return s.substring(0, s.length()-4);
    }

    /**
     * 前三个字符使用23大小，后面的使用16大小
     */
    public static SpannableString createTwoSizePrice(String price, Context context) {
        // String.valueOf turns a null price into the text "null" instead of failing.
        price = String.valueOf(price);
        SpannableString ssString = new SpannableString(price);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context,23f));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(spToPx(context,16f));
        // The price needs at least three characters; for "12", setSpan throws
        // IndexOutOfBoundsException.
        ssString.setSpan(span1, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssString.setSpan(span2, 3, ssString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    /**
     * ¥（12sp）
     */
    public static SpannableString createSmallYuanPrice(String price, Context context) {
        price = String.valueOf(price);
        // Only index 0, the yen sign, is resized; the space and the digits keep the view's own
        // text size.
        SpannableString ssString = new SpannableString(StringUtils.concat("\u00a5 ", price));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context,12f));
        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    /**
     * ¥15
     */
    public static SpannableString createMediumYuanPrice(String price, Context context) {
        price = String.valueOf(price);
        SpannableString ssString = new SpannableString(StringUtils.concat("\u00a5 ", price));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context,15f));
        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    /**
     * 首个字符使用15大小
     */
    public static SpannableString createLeadingSizePrice(String price, Context context) {
        price = String.valueOf(price);
        SpannableString ssString = new SpannableString(price);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context,15f));
        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    public static SpannableString createLargeYuanPrice(String price, Context context) {
        price = String.valueOf(price);
        SpannableString ssString = new SpannableString(StringUtils.concat("\u00a5 ", price));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context, 16f));
        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    /** 无空格 ¥（20sp）*/
    public static SpannableString createYuanNoSpace(String price, Context context) {
        price = String.valueOf(price);
        // With no space after the sign, the digits start at index 1 and keep the view's text size.
        SpannableString ssString = new SpannableString(StringUtils.concat("\u00a5", price));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context, 20f));
        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    /** ¥使用16大小，中间的数字使用18大小，最后三个字符使用13大小 */
    public static SpannableString createThreeSegmentPrice(String price, Context context) {
        price = String.valueOf(price);
        // The sign spans 0 to 1, and the space at index 1 keeps the view size. The digits run from
        // 2 to length-3, and the last three characters, such as ".50", get 13sp, so "¥ 128.50"
        // shows "128" at 18sp. A price shorter than three characters puts length-3 below 2, and
        // setSpan throws.
        SpannableString ssString = new SpannableString(StringUtils.concat("\u00a5 ", price));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context,16f));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(spToPx(context,18f));
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(spToPx(context,13f));

        ssString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssString.setSpan(span2, 2, ssString.length()-3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssString.setSpan(span3, ssString.length()-3, ssString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    public static SpannableString createDiscountText(String price, Context context) {
        price = String.valueOf(price);
        SpannableString ssString = new SpannableString(StringUtils.concat(price, "折"));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(spToPx(context, 16f));
        // Only the appended "折" character, at index price.length(), is sized at 16sp.
        ssString.setSpan(span1, price.length(), price.length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssString;
    }

    public static String trimTrailingZeros(String str) {
        // Cuts at the first ".00", so "12.00" gives "12" and "12.005" also gives "12", while "1.5"
        // stays unchanged. A null str throws.
        return  str.indexOf(".00") == -1 ? str : str.substring(0, str.indexOf(".00"));
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 16sp at
        // scaledDensity 3.0 gives 48, and 15sp at 2.75 gives 41.25 + 0.5, which casts to 41.
        return (int) (spValue * fontScale + 0.5f);
    }
}
