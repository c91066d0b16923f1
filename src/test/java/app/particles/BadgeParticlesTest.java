/*
 * Attaches an f_2 to a FrameLayout content view and draws it onto a recording Canvas after each p
 * call. The expected draws are 99+ for 120, 7 for 7, and circles with no text for 0. After one
 * second of main-looper time nothing is drawn at all.
 */
package app.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import j.a.a.f_2;

/** The mine tab's order badges: a count over 99 reads 99+, and a badge that drops to 0 bursts and is gone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeParticlesTest {

    @Test
    public void countsShowCappedAndAZeroBurstsIntoParticlesThenNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout target = new FrameLayout(activity);
        activity.setContentView(target);
        // Lets the content view be attached before it is handed to k.
        shadowOf(Looper.getMainLooper()).idle();
        f_2 badge = new f_2(activity).k(target);

        assertEquals("[99+]", drawn(badge.p(120)).texts.toString());
        assertEquals("[7]", drawn(badge.p(7)).texts.toString());
        // For 0 the expected draw holds circles and no text.
        Drawn burst = drawn(badge.p(0));
        assertEquals("[]", burst.texts.toString());
        assertTrue(burst.circles > 0);
        // One second of looper time passes; afterwards the expected draw is empty, with neither
        // text nor circles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Drawn after = drawn(badge);
        assertEquals("[] 0", after.texts + " " + after.circles);
    }

    private static Drawn drawn(f_2 badge) {
        // Draws into a fresh recorder each time, so counts never carry over from an earlier draw.
        Drawn canvas = new Drawn();
        badge.draw(canvas);
        return canvas;
    }

    /**
     * Overrides only drawText and drawCircle, recording calls instead of painting; the NATIVE
     * graphics mode gives the Canvas it extends real graphics code.
     */
    private static final class Drawn extends Canvas {
        final List<String> texts = new ArrayList<>();
        int circles;

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles++;
        }
    }
}
