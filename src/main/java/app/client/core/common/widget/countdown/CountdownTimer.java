/*
 * Splits the remaining seconds into hours, minutes and seconds up to the mode's largest unit,
 * fills them into the format, and shows the result after the prefix. CountdownHandler calls onTick
 * as time passes and onFinish at the end, and the timer passes the finish on to its
 * FinishListener.
 */
package app.client.core.common.widget.countdown;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.timer.CountdownHandler;

/**
 * Shows the time left in a text view, once a second, as the prefix and the format with HH, mm and
 * ss filled in; tells its FinishListener when the time is up. The ticking is CountdownHandler's.
 */
public class CountdownTimer implements CountdownHandler.CountdownListener {

    private final int mode;
    private final String format;
    private final TextView view;
    private final int totalSeconds;
    private final CountdownHandler handler;
    private String prefix = "";
    private FinishListener finishListener;

    /**
     * @param mode the largest unit shown: 3 hours, 2 minutes, 1 seconds (larger units are
     *             counted in it)
     */
    CountdownTimer(int mode, Context context, long millis, String format, int background, TextView view) {
        this.mode = mode;
        this.format = format;
        this.view = view;
        // Whole seconds only: 1999 ms gives 1 second.
        this.totalSeconds = (int) (millis / 1000);
        view.setBackground(ContextCompat.getDrawable(context, background));
        handler = new CountdownHandler(totalSeconds);
        handler.setListener(this);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void start() {
        // Shows the full time at once, before the handler's first tick.
        onTick(totalSeconds);
        handler.start();
    }

    public void attachTo(FinishListener listener) {
        this.finishListener = listener;
    }

    public void cancel() {
        // Drops everything queued on the handler, so no further ticks reach this timer.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTick(int seconds) {
        // With 3725 seconds and format "HH:mm:ss", mode 3 gives 1, 2 and 5, shown as "01:02:05".
        // Mode 2 gives "00:62:05", and mode 1 puts 3725 in the seconds slot.
        int hours = mode >= 3 ? seconds / 3600 : 0;
        int minutes = mode >= 2 ? (seconds - hours * 3600) / 60 : 0;
        int rest = seconds - hours * 3600 - minutes * 60;
        // The prefix is added after the replacements, so any HH, mm or ss in it is kept as
        // written.
        view.setText(prefix + format.replace("HH", twoDigits(hours))
                .replace("mm", twoDigits(minutes)).replace("ss", twoDigits(rest)));
    }

    @Override
    public void onFinish() {
        if (finishListener != null) {
            finishListener.onCountdownFinish();
        }
    }

    private static String twoDigits(int value) {
        // Locale.ROOT keeps ASCII digits on every device locale. Values above 99 keep all their
        // digits, so 3725 stays "3725".
        return String.format(Locale.ROOT, "%02d", value);
    }

    public interface FinishListener {
        void onCountdownFinish();
    }
}
