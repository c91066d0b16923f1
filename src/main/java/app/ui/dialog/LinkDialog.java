/*
 * Only holds OnLinkClickListener, which receives the dialog and the tapped url.
 */
package app.ui.dialog;

import d.n.b.f_2;

/** The link dialog's listener: a link in the dialog was tapped. */
public final class LinkDialog {

    private LinkDialog() {
    }

    public interface OnLinkClickListener {
        void onLinkClick(f_2 dialog, String url);
    }
}
