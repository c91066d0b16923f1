/*
 * Gives StatusHost implementers shared method bodies. Each one fetches the host's StatusLayout on
 * every call and does nothing when it is null. The int overloads turn resource ids into a drawable
 * and strings, and every path ends in the last showLayout, which calls layout.show.
 */
package com.talrarex.xbsh.lxsh.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

import app.status.StatusHost;

/** The bodies of StatusHost's methods, each taking the host first. */
public final class StatusHelper {

    private StatusHelper() {
    }

    public static void showLoading(StatusHost host) {
        StatusLayout layout = host.getStatusLayout();
        if (layout != null) {
            layout.showLoading();
        }
    }

    public static void hideLoading(StatusHost host) {
        StatusLayout layout = host.getStatusLayout();
        // Hides only a layout that is showing, so a hide with nothing shown makes no call.
        if (layout != null && layout.isShow()) {
            layout.hideAll();
        }
    }

    public static void showEmpty(StatusHost host) {
        // No icon, no button and no retry listener; only the empty hint is shown.
        showToast(host, R.string.base_status_empty);
    }

    /** Offline, it says so; else the request failed. A tap retries. */
    public static void showNetworkError(StatusHost host, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = host.getStatusLayout();
        if (layout == null) {
            return;
        }
        // A missing ConnectivityManager counts as offline, the same as no active network or a
        // network that is not connected.
        ConnectivityManager manager = ContextCompat.getSystemService(layout.getContext(), ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean offline = info == null || !info.isConnected();
        // For example, with no active network the network error hint shows, while a connected
        // device whose request failed gets the request error hint; both offer the retry button.
        showLayout(host, 0, offline ? R.string.base_status_network_error : R.string.base_status_request_error,
                R.string.base_status_retry, listener);
    }

    public static void showToast(StatusHost host, int hintId) {
        showLayout(host, 0, hintId, null);
    }

    public static void showLayout(StatusHost host, int iconId, int hintId, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = host.getStatusLayout();
        if (layout != null) {
            Context context = layout.getContext();
            // Icon id 0 means no icon; any other id, and the hint id, must name real resources, or
            // the lookup throws Resources.NotFoundException.
            showLayout(host, iconId == 0 ? null : ContextCompat.getDrawable(context, iconId), context.getString(hintId), listener);
        }
    }

    public static void showLayout(StatusHost host, int iconId, int hintId, int buttonId, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = host.getStatusLayout();
        if (layout != null) {
            Context context = layout.getContext();
            showLayout(host, iconId == 0 ? null : ContextCompat.getDrawable(context, iconId), context.getString(hintId),
                    context.getString(buttonId), listener);
        }
    }

    public static void showLayout(StatusHost host, Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        showLayout(host, icon, hint, null, listener);
    }

    public static void showLayout(StatusHost host, Drawable icon, CharSequence hint, CharSequence button,
            StatusLayout.OnRetryListener listener) {
        StatusLayout layout = host.getStatusLayout();
        if (layout != null) {
            layout.show(icon, hint, button, listener);
        }
    }
}
