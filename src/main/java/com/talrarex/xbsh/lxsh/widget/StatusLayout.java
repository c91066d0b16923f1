/*
 * Builds on StatusLayout2 by installing a loading layout and an inflated hint layout as its error
 * view, and keeps the hint's icon, text and retry button for show() to fill. show() sets them,
 * stores the listener and calls showError(). Taps on the hint layout or on its button both go to
 * retry(), which does nothing while no listener is stored.
 */
package com.talrarex.xbsh.lxsh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import app.widget.status.StatusLayout2;

/**
 * The page status layer laid over the content: a loading view, or a hint with an optional icon and
 * retry button (StatusLayout2's error view). Hidden until shown; a tap on the hint retries.
 */
public class StatusLayout extends StatusLayout2 {

    private final ImageView iconView;
    private final TextView hintView;
    private final TextView retryView;
    private OnRetryListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingView(R.layout.base_status_loading);
        View hintLayout = LayoutInflater.from(context).inflate(R.layout.base_status_hint, null);
        setErrorView(hintLayout);
        iconView = hintLayout.findViewById(R.id.base_status_icon);
        hintView = hintLayout.findViewById(R.id.base_status_text);
        retryView = hintLayout.findViewById(R.id.base_status_retry);
        // Both the whole hint and the button retry, so a hidden button still leaves the hint
        // tappable while a listener is set.
        hintLayout.setOnClickListener(view -> retry());
        retryView.setOnClickListener(view -> retry());
        hideAll();
    }

    /** Shows the hint; with a listener, a tap retries (on the button, when it has a text). */
    public void show(Drawable icon, CharSequence hint, CharSequence button, OnRetryListener listener) {
        iconView.setImageDrawable(icon);
        // A null icon is set to GONE, so the hint text moves up into its place.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        hintView.setText(hint);
        retryView.setText(button);
        // TextUtils.isEmpty also treats null as empty; e.g. a listener with the button text ""
        // hides the button, but a tap on the hint still retries.
        retryView.setVisibility(listener == null || TextUtils.isEmpty(button) ? GONE : VISIBLE);
        retryListener = listener;
        showError();
    }

    /**
     * Reads only this layout's own visibility, not which of its views is showing.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    private void retry() {
        if (retryListener != null) {
            retryListener.onRetry(this);
        }
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
