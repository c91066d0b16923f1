/*
 * Shows "PopupWindow 销毁了" (popup destroyed) through DialogActivity.showMessage when h_2.f_2's
 * callback b runs; the argument is unused.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.h_2;

public final class PopupDismissedListener implements h_2.f_2 {

    public final DialogActivity activity;

    public PopupDismissedListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(h_2 popupWindow) {
        activity.showMessage("PopupWindow 销毁了");
    }
}
