/*
 * Stateless f_2.k_2 with an empty a; the single INSTANCE suffices.
 */
package app.ui.callbacks;

import d.n.b.f_2;

public final class NoOpDialogCallbackC implements f_2.k_2 {

    public static final NoOpDialogCallbackC INSTANCE = new NoOpDialogCallbackC();

    @Override
    public final void a(f_2 dialog) {

    }

}
