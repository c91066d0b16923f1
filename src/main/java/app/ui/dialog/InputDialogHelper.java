/*
 * Static method that InputDialogHost.Callback's default onDialog calls. Its body is empty, and the
 * class cannot be created.
 */
package app.ui.dialog;

import d.n.b.f_2;

/** The default body of InputDialogHost.Callback.onDialog, which its overrides call. */
public final class InputDialogHelper {

    private InputDialogHelper() {
    }

    /** A dialog closed without input: nothing to hand on. */
    public static void handleDialog(InputDialogHost.Callback callback, f_2 dialog) {
    }
}
