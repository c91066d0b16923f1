/*
 * Wraps the platform WebView with JavaScript and DOM storage switched on, and forwards lifecycle
 * events from a bound activity to the WebView's own pause, resume and destroy. Its WebClient lets
 * the view load every URL itself except tel: links, which open a confirmation dialog whose handler
 * receives the link and the context. BrowserClient.onDialogConfirm turns such a link into a dialer
 * intent.
 */
package com.talrarex.xbsh.lxsh.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talrarex.xbsh.lxsh.R;

import app.ui.dialog.MessageDialog;
import app.widget.BrowserEventHandler;

/**
 * The app's web page view (goods pages, sign-in page): JavaScript on, paused, resumed and
 * destroyed with the screen it is bound to; screens extend its WebClient and ChromeClient.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Follows the lifecycle of the screen, when it has one. */
    public void bind(Activity activity) {
        // An activity that is not a LifecycleOwner gets no observer, so the caller must then call
        // onPause, onResume and destroy itself.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    public void setPageClient(WebClient client) {
        setWebViewClient(client);
    }

    public void setChromeClient(ChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * On ON_DESTROY the observer is removed before destroy, so no later event reaches a destroyed
     * view; the view must not be used after that.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            stopLoading();
            destroy();
        }
    }

    /** Page events; pages open inside the view, a tel: link asks before it dials. */
    public static class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the page itself; returning true marks the link
            // as handled, so a tel: link is never loaded as a page.
            if (!url.startsWith("tel:")) {
                return false;
            }
            Context context = view.getContext();
            // The dialog's handler receives the raw link, e.g. "tel:123", together with the
            // context.
            new MessageDialog.ConfirmDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("确认要拨打电话吗")
                    .setConfirm(context.getString(R.string.common_confirm))
                    .setCancel(context.getString(R.string.common_cancel))
                    .setListener(new BrowserEventHandler(url, context)).show();
            return true;
        }
    }

    /** Page progress, title and icon, for the view it belongs to. */
    public static class ChromeClient extends WebChromeClient {

        /**
         * Kept so that subclasses can act on the view they report for.
         */
        protected final BrowserView view;

        public ChromeClient(BrowserView view) {
            this.view = view;
        }
    }

    public static final class BrowserClient {

        private BrowserClient() {}

        /** The user confirmed calling the number of a tel: link: opens the dialer with it. */
        public static void onDialogConfirm(String url, Context context, Dialog dialog) {
            // ACTION_DIAL only fills the dialer with the number from the link; it places no call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
