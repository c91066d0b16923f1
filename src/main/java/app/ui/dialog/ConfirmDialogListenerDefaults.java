/*
 * Holds the static method that ConfirmDialogListener's default onCancel calls. Its body is empty,
 * and the private constructor means the class is never created.
 */
package app.ui.dialog;

import d.n.b.f_2;

/** The default body of MessageDialog.ConfirmDialogListener.onCancel, which its overrides call. */
public final class ConfirmDialogListenerDefaults {

    private ConfirmDialogListenerDefaults() {
    }

    /** Cancelling needs nothing beyond the closing that the dialog has already done. */
    public static void onCancel(MessageDialog.ConfirmDialogListener listener, f_2 dialog) {
    }
}
