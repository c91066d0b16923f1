/*
 * Static method called by Callback's default onDialog. Its body is empty, and the private
 * constructor prevents instances.
 */
package app.ui.dialog;

import d.n.b.f_2;

/** The default body of DialogHost.Callback.onDialog, which its overrides call. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** A dialog closed without a result: nothing to hand on. */
    public static void handleDialog(DialogHost.Callback callback, f_2 dialog) {
    }
}
