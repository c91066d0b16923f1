/*
 * Shows "PopupWindow 显示了" (popup shown) through DialogActivity.showMessage when h_2.g_2's callback
 * a runs; the h_2 argument is unused.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.h_2;

public final class DialogPopupShownListener implements h_2.g_2 {

    public final DialogActivity activity;

    public DialogPopupShownListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h_2 popupWindow) {
        activity.showMessage("PopupWindow 显示了");
    }
}
