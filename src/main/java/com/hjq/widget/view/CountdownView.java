/*
 * Swaps the view's text for a seconds count while a CountdownHandler runs, then puts back the text
 * saved at start and enables the view again.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.timer.CountdownHandler;

/**
 * The "send code" button: start() disables it and counts 60 seconds down in its text, then it
 * shows its own text again and can be pressed.
 */
public class CountdownView extends TextView implements CountdownHandler.CountdownListener {

    private static final int TOTAL_SECONDS = 60;

    private CharSequence normalText;
    private CountdownHandler handler;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A start while a count runs is ignored, so the saved text is never overwritten with a
        // count.
        if (handler != null && handler.isRunning()) {
            return;
        }
        normalText = getText();
        setEnabled(false);
        handler = new CountdownHandler(TOTAL_SECONDS);
        handler.setListener(this);
        // Shows the full count at once, before the handler starts.
        onTick(TOTAL_SECONDS);
        handler.start();
    }

    @Override
    public void onTick(int seconds) {
        setText(seconds + " S");
    }

    @Override
    public void onFinish() {
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the handler's pending messages when the view leaves the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
