/*
 * Opens the dialer with a number already filled in: either the one stored under
 * AppConstants.phoneKey or one passed in. ACTION_DIAL only shows the number, so the user still has
 * to place the call.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.constants.AppConstants;

import common.StringUtils;

public class PhoneUtils {

    public static void dialDefaultPhone(Context context) {
        Uri uri = Uri.parse(StringUtils.newBuilder("tel:")
                .append(DataUtils.getString(AppConstants.phoneKey))
                .toString());
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    public static void dialPhone(Context context, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
}
