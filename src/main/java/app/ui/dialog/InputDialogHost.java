/*
 * Only wraps the nested Callback. Every implementer must write onInput, which receives the three
 * texts in order, while onDialog defaults to the empty InputDialogHelper method.
 */
package app.ui.dialog;

import d.n.b.f_2;

/**
 * The listener of a dialog that gives three texts, as the address picker gives province, city and
 * district; onDialog hears it closed without them.
 */
public final class InputDialogHost {

    private InputDialogHost() {
    }

    public interface Callback {

        default void onDialog(f_2 dialog) {
            InputDialogHelper.handleDialog(this, dialog);
        }

        void onInput(f_2 dialog, String content1, String content2, String content3);
    }
}
