/*
 * Stateless f_2.k_2 whose a callback does nothing; share INSTANCE instead.
 */
package app.ui.callbacks;

import d.n.b.f_2;

public final class NoOpDialogCallbackB implements f_2.k_2 {

    public static final NoOpDialogCallbackB INSTANCE = new NoOpDialogCallbackB();

    @Override
    public final void a(f_2 dialog) {

    }

}
