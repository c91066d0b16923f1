/*
 * Holds shared layout dimensions as static fields. They start as unscaled base values and are
 * converted once, through DimenUtils.scale, by the first applyScaling call; callers that read them
 * before that get the raw numbers. applyScaling also records display density and screen size, with
 * width forced to the shorter side. A reflective lookup of a platform-internal dimension is also
 * offered and falls back to 0.
 */
package app.ui.layout;

import android.content.Context;

import app.util.DimenUtils;

import java.lang.reflect.Field;

public final class LayoutConfig {
    public static int tilePadding = 10;
    public static int borderWidth = 1;
    public static int buttonWidth = 95;
    public static int hintHeight = 40;
    public static int density = 1;
    public static int cornerRadius = 16;
    public static int contentHeight = 54;
    public static int iconSize = 4;
    public static int rowHeightSmall = 32;
    public static int tileHeight = 54;
    public static int buttonMargin = 22;
    /**
     * screenWidth and screenHeight stay 0 until applyScaling has run.
     */
    public static int screenWidth = 0;
    public static int textSizeSmall = 8;
    public static int scaleMode = 0;
    public static boolean scalingEnabled = true;
    public static int gravityFlag = 0;
    public static int sidePadding = 8;
    public static int iconPaddingSmall = 6;
    public static int hintWidth = 35;
    public static int buttonHeight = 28;
    public static int titleHeight = 48;
    public static int screenHeight = 0;
    public static int dialogHeight = 45;
    public static int gapMedium = 5;
    public static int headerPadding = 8;
    public static int cellMarginSmall = 25;
    public static int columnCount = 2;
    public static int panelHeight = 52;
    public static int rowHeightLarge = 45;
    public static int marginTop = 8;
    public static int footerPadding = 4;
    public static int panelWidth = 320;
    public static int buttonPadding = 30;
    public static int marginBottom = 32;
    public static int keypadHeight = 54;
    public static int textSizeLarge = 12;
    public static int keypadWidth = 40;
    public static int cellMarginLarge = 25;
    public static int labelWidth = 25;
    public static int keypadPadding = 46;

    /**
     * Makes the scaling happen once per process; scaling values that are already scaled would
     * compound them.
     */
    private static boolean initialized = false;

    public static void applyScaling(Context context) {
        // DisplayHelper.init runs on every call, before the guard, while the field scaling below
        // runs only on the first call.
        DisplayHelper.init(context);
        if (initialized) return;

        // Each field is overwritten with its scaled value, so the base numbers are gone after this
        // point.
        titleHeight = DimenUtils.scale(context, titleHeight);
        headerPadding = DimenUtils.scale(context, headerPadding);
        footerPadding = DimenUtils.scale(context, footerPadding);
        textSizeLarge = DimenUtils.scale(context, textSizeLarge);
        textSizeSmall = DimenUtils.scale(context, textSizeSmall);
        sidePadding = DimenUtils.scale(context, sidePadding);
        iconSize = DimenUtils.scale(context, iconSize);
        marginTop = DimenUtils.scale(context, marginTop);
        columnCount = DimenUtils.scale(context, columnCount);
        cornerRadius = DimenUtils.scale(context, cornerRadius);
        panelHeight = DimenUtils.scale(context, panelHeight);
        marginBottom = DimenUtils.scale(context, marginBottom);
        contentHeight = DimenUtils.scale(context, contentHeight);
        dialogHeight = DimenUtils.scale(context, dialogHeight);
        hintWidth = DimenUtils.scale(context, hintWidth);
        hintHeight = DimenUtils.scale(context, hintHeight);
        tileHeight = DimenUtils.scale(context, tileHeight);
        tilePadding = DimenUtils.scale(context, tilePadding);
        buttonHeight = DimenUtils.scale(context, buttonHeight);
        buttonPadding = DimenUtils.scale(context, buttonPadding);
        buttonMargin = DimenUtils.scale(context, buttonMargin);
        keypadPadding = DimenUtils.scale(context, keypadPadding);
        keypadWidth = DimenUtils.scale(context, keypadWidth);
        rowHeightLarge = DimenUtils.scale(context, rowHeightLarge);
        rowHeightSmall = DimenUtils.scale(context, rowHeightSmall);
        iconPaddingSmall = DimenUtils.scale(context, iconPaddingSmall);
        keypadHeight = DimenUtils.scale(context, keypadHeight);
        labelWidth = DimenUtils.scale(context, labelWidth);
        buttonWidth = DimenUtils.scale(context, buttonWidth);
        cellMarginSmall = DimenUtils.scale(context, cellMarginSmall);
        cellMarginLarge = DimenUtils.scale(context, cellMarginLarge);
        borderWidth = DimenUtils.scale(context, borderWidth);
        // Rounds the float density to the nearest int by adding 0.5 and truncating: 2.75 becomes
        // 3.25 and then 3, and 1.5 becomes 2.
        density = (int)((context.getResources().getDisplayMetrics().density + 0.5d));
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // keep width as the shorter side (swap without a temporary)
        if (screenWidth > screenHeight) {
            // Example: width 1920 and height 1080 make width 3000, then height 3000 minus 1080 =
            // 1920, then width 3000 minus 1920 = 1080.
            screenWidth += screenHeight;
            screenHeight = screenWidth - screenHeight;
            screenWidth -= screenHeight;
        }
        // Scaled after the screen values are read, but still only once, like every other field.
        gapMedium = DimenUtils.scale(context, gapMedium);
        // Set only after every field has been converted; later calls return right after
        // DisplayHelper.init.
        initialized = true;
    }

    // reads a vendor-specific internal dimension via reflection; 0 if unavailable
    public static int getActionButtonMinHeight(Context context) {
        try {
            // Loads the internal R$dimen class by name, creates an instance and reads the named
            // field to get a resource id.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("mz_action_button_min_height");
            // The field value is turned into an int through its string form, then resolved to a
            // pixel size by the app's Resources.
            int resId = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            // Any failure, such as the class or the field not existing on this device, gives 0.
            return 0;
        }
    }
}
