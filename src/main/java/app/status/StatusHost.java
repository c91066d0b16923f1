/*
 * Gives any screen that can return a StatusLayout the status calls as default methods. Each
 * default passes this host and its own arguments, unchanged, to the static StatusHelper method of
 * the same name, so an implementer writes only getStatusLayout.
 */
package app.status;

import android.graphics.drawable.Drawable;

import com.talrarex.xbsh.lxsh.action.StatusHelper;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

/**
 * A screen with a status layer (StatusAction in the template): loading, complete (hideLoading),
 * empty, request error with retry, or a hint. The bodies are in StatusHelper.
 */
public interface StatusHost {

    /**
     * This is the only abstract method, and every default below passes along the host that returns
     * it.
     */
    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusHelper.showLoading(this);
    }

    default void hideLoading() {
        StatusHelper.hideLoading(this);
    }

    default void showEmpty() {
        StatusHelper.showEmpty(this);
    }

    default void showNetworkError(StatusLayout.OnRetryListener listener) {
        StatusHelper.showNetworkError(this, listener);
    }

    /** Shows the hint of the string resource, such as an empty list's. */
    default void showToast(int hintId) {
        StatusHelper.showToast(this, hintId);
    }

    /**
     * These overloads differ only in whether they take resource ids or ready Drawable and text
     * values, and in whether they take a button label.
     */
    default void showLayout(int iconId, int hintId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, iconId, hintId, listener);
    }

    default void showLayout(int iconId, int hintId, int buttonId, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, iconId, hintId, buttonId, listener);
    }

    default void showLayout(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, icon, hint, listener);
    }

    default void showLayout(Drawable icon, CharSequence hint, CharSequence button, StatusLayout.OnRetryListener listener) {
        StatusHelper.showLayout(this, icon, hint, button, listener);
    }
}
