/*
 * Watches a set of text fields and enables a button only while all of them are non-empty. The
 * builder calls collect the fields and the button, and build hooks this watcher onto each field.
 */
package com.talrarex.xbsh.lxsh.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Keeps a button enabled only while every one of the added input fields holds text. */
public final class InputWatcher implements TextWatcher {

    private final List<TextView> views = new ArrayList<>();
    private View button;

    private InputWatcher() {
    }

    /** The fields and the button belong to the activity given. */
    public static InputWatcher with(Activity activity) {
        return new InputWatcher();
    }

    public InputWatcher add(TextView view) {
        views.add(view);
        return this;
    }

    public InputWatcher addButton(View view) {
        button = view;
        return this;
    }

    public InputWatcher build() {
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // Runs the check once so the button starts in the right state; addButton must come first,
        // since the check calls setEnabled on the button.
        afterTextChanged(null);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (TextView view : views) {
            // Once any field is empty the flag stays false; with no fields added the button is
            // enabled.
            filled &= view.getText().length() > 0;
        }
        button.setEnabled(filled);
    }
}
