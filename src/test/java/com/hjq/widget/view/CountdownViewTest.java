/*
 * Starts a countdown on a bare view and steps the main looper's fake clock through all 60 seconds.
 * Along the way it checks that extra `start()` calls neither restart nor speed up the count, and
 * that the view's text and enabled state return once the count ends.
 */
package com.hjq.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The send-code button counts 60 seconds down in its text, ignores presses meanwhile, then reads as before. */
@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    @Test
    public void countsDownOnceThenShowsItsTextAgain() {
        CountdownView button = new CountdownView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        button.start();
        // A second start while counting must not reset the count; the text still reads 60 S.
        button.start();
        assertEquals("60 S", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds in, a further start still leaves 58 S instead of going back to 60 S.
        button.start();
        assertEquals("58 S", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertEquals("1 S", button.getText().toString());
        // Two, then 57, then one more second makes 60 in all, so the count is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
