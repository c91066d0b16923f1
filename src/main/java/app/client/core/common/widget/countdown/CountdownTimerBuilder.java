/*
 * The only way to make a CountdownTimer from outside its package.
 */
package app.client.core.common.widget.countdown;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

public final class CountdownTimerBuilder {

    private CountdownTimerBuilder() {}

    /** A countdown of millis (whole seconds) shown in view on the given background; see CountdownTimer. */
    public static CountdownTimer create(int mode, Context context, long millis, String format,
                                        @DrawableRes int background, TextView view) {
        // CountdownTimer's constructor is package-private, so other packages must come through
        // here.
        return new CountdownTimer(mode, context, millis, format, background, view);
    }
}
