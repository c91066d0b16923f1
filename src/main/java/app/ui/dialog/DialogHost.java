/*
 * Only holds the nested Callback. Implementers must write onDialogResult, while onDialog defaults
 * to the empty DialogHelper.handleDialog.
 */
package app.ui.dialog;

import d.n.b.f_2;

/** A screen that hears a dialog's result: the request it answers and the data it gives. */
public final class DialogHost {

    private DialogHost() {
    }

    public interface Callback {

        default void onDialog(f_2 dialog) {
            DialogHelper.handleDialog(this, dialog);
        }

        void onDialogResult(f_2 dialog, int requestCode, Object data);
    }
}
