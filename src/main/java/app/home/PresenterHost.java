/*
 * The listeners use the host's activity and hand confirmed dialogs back to it through
 * handleConfirm.
 */
package app.home;

import android.app.Activity;

import d.n.b.f_2;

/**
 * The screen that ActionDelegateListener and BrowserLinkListener act for: it hands over its
 * activity and decides what a confirmed dialog does.
 */
public interface PresenterHost {

    Activity getActivity();

    void handleConfirm(f_2 dialog);
}
