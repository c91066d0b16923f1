/*
 * Forwards each onConfirm call, with its argument unchanged, to handleConfirm on the PresenterHost
 * given to the constructor.
 */
package app.home;

import app.ui.dialog.MessageDialog;

import d.n.b.f_2;

/**
 * 分发按钮动作
 */
public final class ActionDelegateListener implements MessageDialog.ConfirmDialogListener {
    public final PresenterHost owner;

    public ActionDelegateListener(PresenterHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm(f_2 dialog) {
        owner.handleConfirm(dialog);
    }
}
