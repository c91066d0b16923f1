/*
 * Builds a SpannableString coloured across its whole text. The colour comes from a
 * semicolon-separated list of hex codes, or is a default gray when none applies.
 */
package app.ui.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import common.StringUtils;

import java.util.HashMap;

public final class ColorSpans {
  public static final HashMap<String, Integer> colorCache = new HashMap<>();

  /**
   * Each segment is prefixed with # and parsed. A segment that fails to parse is skipped, and the
   * last one that parsed wins. Scanning stops at the first segment that is a named colour.
   * Example: "ff0000;zz;00ff00" gives 00ff00, while "red;00ff00" stops at once and keeps gray.
   */
  public static SpannableString buildSpan(String text, String colorCode) {
    int color = -10066330; // default gray
    SpannableString span = new SpannableString(text);
    // The default span is set before the null check, so a null colorCode still returns gray text.
    span.setSpan(new ForegroundColorSpan(color), 0, text.length(), 33);

    if (colorCode == null) return span;

    for (String segment : colorCode.split(";")) {
      if (isNamedColor(segment)) break;
      try {
        color = Color.parseColor("#" + segment);
      } catch (Exception ignored) {}
    }

    span.setSpan(new ForegroundColorSpan(color), 0, text.length(), 33);
    return span;
  }

  /**
   * Case-insensitive match against eleven colour names; any input that StringUtils.isEmpty treats
   * as empty gives false.
   */
  public static final boolean isNamedColor(String name) {
		String colors[] = {"black", "darkgray", "gray", "lightgray", "white", "red", "green", "blue", "yellow", "cyan", "magenta"};
		if (!StringUtils.isEmpty(name)) {
			for (String color : colors) {
				if (color.equalsIgnoreCase(name)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
