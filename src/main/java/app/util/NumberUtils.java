/*
 * Turns counts, distances and prices into display strings, parses text with fallback values, and
 * does decimal arithmetic through BigDecimal. The methods are independent and keep no state.
 * formatWanCount and formatDistance build on formatOneDecimal. Every DecimalFormat here uses
 * RoundingMode.DOWN, which cuts extra digits instead of rounding.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    /** 10000 及以上的数字以 W 为单位显示 */
    public static String formatWanCount(String count) {
        // count must hold an integer, because parseInt throws NumberFormatException on null or
        // other text. Example: 15678 gives 1.5678, shown as "1.5W", while 9999 is returned
        // unchanged.
        int val = Integer.parseInt(count);
        if(val >= 10000 && Integer.parseInt(count) != 0) {
            double multe = Integer.parseInt(count) / 10000.0;
            return formatOneDecimal(multe) + "W";
        }
        return count;
    }

    public static String divideByFive(String count) {
        // A null count returns "1" without dividing. Otherwise the text is parsed as a double, so
        // "12" gives "2.4".
        if(count!=null){
            double v = Double.parseDouble(count);
            double d = v/5;
            return ""+d;
        }else {
            return "1";
        }
    }

    public static String formatDistance(int num) {
        // Example: 1520 becomes 1.52 and is cut to "1.5km"; 999 stays as "999m".
        if(num >= 1000 && num != 0) {
            double val = num / 1000.0;
            return formatOneDecimal(val) + "km";
        }
        return num + "m";
    }

    /** 字符串转 int，失败时返回默认值 */
    public static int parseIntOrDefault(String updateNumber, int defaultNum) {
        // Null or empty text, and anything Integer.parseInt rejects (such as "1.5" or a value
        // beyond the int range), returns defaultNum.
        if(TextUtils.isEmpty(updateNumber)) {
            return defaultNum;
        }
        try{
            return Integer.parseInt(updateNumber);
        }catch (Exception e) {
            return defaultNum;
        }
    }

    public static double parseDoubleOrDefault(String price, double defaultPrice) {
        if(TextUtils.isEmpty(price)) {
            return defaultPrice;
        }
        try{
            return Double.parseDouble(price);
        }catch (Exception e) {
            return defaultPrice;
        }
    }

    /** 保留两位小数（向下舍入）*/
    public static String formatTwoDecimals(double val) {
        // With pattern "0.00", 3.999 becomes "3.99" and 0.5 becomes "0.50". The decimal separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(val);
    }

    public static String formatOneDecimal(double val) {
        // With "#.0" the integer part may be empty, so 0.56 becomes ".5" while 12.0 becomes
        // "12.0".
        DecimalFormat df = new DecimalFormat("#.0");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(val);
    }

    public static String formatDecimalDown(double val) {
        DecimalFormat df = new DecimalFormat("");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(val);
    }

    public static Double addPrecise(Double d1, Double d2) {
        // Each value passes through Double.toString before becoming a BigDecimal. So 0.1 + 0.2 is
        // added as the decimals 0.1 and 0.2 and gives 0.3, not 0.30000000000000004. The same holds
        // for the subtract and multiply methods, and a null argument throws on toString.
        BigDecimal price1 = new BigDecimal(d1.toString());
        BigDecimal price2 = new BigDecimal(d2.toString());
        double add = price1.add(price2).doubleValue();
        return add;
    }

    public static Double subtractPrecise(Double d1, Double d2) {
        BigDecimal price1 = new BigDecimal(d1.toString());
        BigDecimal price2 = new BigDecimal(d2.toString());
        double subtract = price1.subtract(price2).doubleValue();
        return subtract;
    }

    public static Double multiplyPrecise(Double d1, Double d2) {
        BigDecimal price1 = new BigDecimal(d1.toString());
        BigDecimal price2 = new BigDecimal(d2.toString());
        double multiply = price1.multiply(price2).doubleValue();
        return multiply;
    }

}
