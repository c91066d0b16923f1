/*
 * String helpers that mask the middle of an 11-character phone number, color every ASCII digit in
 * a string, and cut a name at its first space.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextColorUtils{
    public static String maskPhone(final Context context, String phone) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(phone)) {
            // Only exactly 11 characters are masked: "12345678901" keeps indices 0–3 and 7–11 to
            // give "123****8901". Null, empty or any other length comes back unchanged.
            if (phone.length() == 11) {
                int start = 3;
                int end = 3 + 4;
                sb.append(phone.substring(0, start)).append("****").append(phone.substring(end, end + 4));
            } else {
                return phone;
            }
        } else {
            return phone;
        }
        return sb.toString();
    }

    public static SpannableStringBuilder highlightDigits(String original) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(original);
        // Each character '0'–'9' gets its own one-character span in #FF5252; all other characters,
        // including non-ASCII digits, keep their color.
        for (int i = 0; i < original.length(); i++) {
            char c = original.charAt(i);
            if (c >= '0' && c <= '9') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Produces the same spans as highlightDigits.
     */
    public static SpannableStringBuilder highlightDigitsRed(String original) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(original);
        for (int i = 0; i < original.length(); i++) {
            char c = original.charAt(i);
            if (c >= '0' && c <= '9') {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    public static String firstWord(String name){
        // Splits on the first plain space only: "Ada Lovelace" gives "Ada", a name with no space
        // is returned whole, and a leading space gives an empty string.
        if(name.indexOf(" ") == -1){
            return name;
        }else{
            return name.substring(0,name.indexOf(" "));
        }
    }
}
