/*
 * Builds a countdown into a TextView with CountdownTimerBuilder, then advances the main looper. It
 * checks the text right after start and after three ticks, and that the finish callback runs once
 * the rest of the time has passed.
 */
package app.client.core.common.widget.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The payment countdown shows the time left each second and reports the end. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void countsDownInTheFormatAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        TextView view = new TextView(context);
        boolean[] finished = {false};
        // 3,602,000 ms is 1 h 0 min 2 s, hence 01时00分02秒 straight after start.
        CountdownTimer timer = CountdownTimerBuilder.create(3, context, 3_602_000L, "HH时mm分ss秒",
                android.R.color.white, view);
        timer.setPrefix("等待付款，剩余");
        timer.attachTo(() -> finished[0] = true);
        timer.start();
        assertEquals("等待付款，剩余01时00分02秒", view.getText().toString());
        // Three seconds later 3,599,000 ms remain, which shows as 00时59分59秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("等待付款，剩余00时59分59秒", view.getText().toString());
        // One more hour passes the remaining 3,599 s, so the callback given to attachTo must have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertTrue(finished[0]);
    }
}
