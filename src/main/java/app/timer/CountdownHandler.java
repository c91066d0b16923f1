/*
 * Counts down once per second on the looper of the thread that creates it. start schedules a
 * message with what 0 one second ahead. Each handled message decrements the count, then either
 * reports onTick and reschedules, or, when the count drops below 1, resets it and reports
 * onFinish. The listener is held weakly, and setListener must be called before the first tick.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CountdownHandler extends Handler {
    private int remainingSeconds;
    private int totalSeconds;

    /**
     * A weak reference, so this handler does not keep the listener alive; the caller must hold its
     * own strong reference.
     */
    private WeakReference<CountdownListener> listenerRef;

    public CountdownHandler(int seconds) {
        this.totalSeconds = seconds;
        this.remainingSeconds = seconds;
    }

    private void scheduleTick() {
        sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Returns null once the listener has been collected, and throws NullPointerException if
     * setListener was never called.
     */
    public CountdownListener getListener() {
        return listenerRef.get();
    }


    public void setListener(CountdownListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * The countdown counts as running while a tick is pending or remaining differs from total.
     * Reaching zero resets remaining, so a finished timer reads as idle.
     */
    public boolean isRunning() {
        return remainingSeconds != totalSeconds || hasMessages(0);
    }

    public void start() {
        if (!isRunning()) {
            scheduleTick();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With 3 seconds, the first two ticks report 2 and then 1. The third tick reaches 0,
        // resets the count to 3, calls onFinish and schedules nothing more.
        remainingSeconds--;
        if (remainingSeconds < 1) {
            remainingSeconds = totalSeconds;
            CountdownListener listener = listenerRef.get();
            if (listenerRef.get() != null) {
                listener.onFinish();
            }
            return;
        }
        CountdownListener listener = listenerRef.get();
        if (listenerRef.get() != null) {
            listener.onTick(remainingSeconds);
        }
        scheduleTick();
    }

    public interface CountdownListener {

        void onTick(int countdown);


        void onFinish();
    }
}
