/*
 * Holds a URL and context for a confirm dialog: confirming passes both, with the dialog, to
 * BrowserView.BrowserClient.onDialogConfirm, and cancelling falls back to the shared
 * ConfirmDialogListenerDefaults.onCancel.
 */
package app.widget;

import android.content.Context;

import com.talrarex.xbsh.lxsh.widget.BrowserView;

import app.ui.dialog.ConfirmDialogListenerDefaults;
import app.ui.dialog.MessageDialog;
import d.n.b.f_2;

public final class BrowserEventHandler implements MessageDialog.ConfirmDialogListener {

    public final Context context;

    public final String url;

    public BrowserEventHandler(String url, Context context) {
        this.url = url;
        this.context = context;

    }

    @Override
    public void onCancel(f_2 baseDialog) {
        ConfirmDialogListenerDefaults.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(f_2 baseDialog) {
        BrowserView.BrowserClient.onDialogConfirm(url, context, baseDialog);
    }
}
