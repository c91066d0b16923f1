package j.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.particles.ParticleAnimator;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview): a count badge drawn over a target
 * view group, in that group's overlay. k() (bindTarget) puts it on the target; p()
 * (setBadgeNumber) sets the count: 1 to 99 as the number, more as "99+", 0 hides the badge, and a
 * badge that was showing bursts into particles (app.particles.ParticleAnimator). r() sets the
 * colour, E() the text size (sp or px), h() the gravity inside the target and t() the offsets
 * from that edge (dp or px).
 */
public class f_2 extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final View.OnLayoutChangeListener fitTarget = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layout(0, 0, right - left, bottom - top);
        }
    };
    private ViewGroup target;
    private String text;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private ParticleAnimator particles;

    public f_2(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        E(11, true);
    }

    private float toPx(float value, boolean scaled, int unit) {
        return scaled ? TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()) : value;
    }

    public void r(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void E(float size, boolean isSp) {
        textPaint.setTextSize(toPx(size, isSp, TypedValue.COMPLEX_UNIT_SP));
        invalidate();
    }

    /**
     * Takes any gravity, while QBadgeView throws for a gravity outside the set of combinations it
     * supports.
     */
    public void h(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void t(float x, float y, boolean isDp) {
        offsetX = toPx(x, isDp, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = toPx(y, isDp, TypedValue.COMPLEX_UNIT_DIP);
        invalidate();
    }

    /**
     * Draws in the target's overlay and leaves the layout alone, while QBadgeView moves the target
     * into a wrapping container inside the target's old parent.
     */
    public f_2 k(ViewGroup target) {
        if (this.target != target) {
            if (this.target != null) {
                this.target.getOverlay().remove(this);
                this.target.removeOnLayoutChangeListener(fitTarget);
            }
            this.target = target;
            target.getOverlay().add(this);
            target.addOnLayoutChangeListener(fitTarget);
            layout(0, 0, target.getWidth(), target.getHeight());
        }
        return this;
    }

    public f_2 p(int number) {
        String shown = text;
        // A negative count hides the badge here, as 0 does, while QBadgeView shows a plain dot
        // with no number for it.
        text = number > 99 ? "99+" : number > 0 ? String.valueOf(number) : null;
        // The burst plays whenever a count that was showing is cleared, while QBadgeView clears it
        // without animation and bursts only on an animated hide or a drag.
        if (text == null && shown != null && isShown() && measureBadge(shown)) {
            Bitmap bitmap = Bitmap.createBitmap(Math.round(badgeRect.width()), Math.round(badgeRect.height()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-badgeRect.left, -badgeRect.top);
            drawBadge(canvas, shown);
            particles = new ParticleAnimator(bitmap, new PointF(badgeRect.centerX(), badgeRect.centerY()), this);
            particles.start();
        }
        invalidate();
        return this;
    }

    /** The badge is on screen while its target is, as it draws in the target's overlay. */
    @Override
    public boolean isShown() {
        return target != null && target.isShown();
    }

    public void onParticlesFinished() {
        particles = null;
        invalidate();
    }

    private boolean measureBadge(String label) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = (metrics.descent - metrics.ascent) * 1.2f;
        float width = Math.max(height, textPaint.measureText(label) + height * 0.6f);
        Rect bounds = new Rect();
        Gravity.apply(gravity, Math.round(width), Math.round(height), new Rect(0, 0, getWidth(), getHeight()),
                Math.round(offsetX), Math.round(offsetY), bounds, getLayoutDirection());
        badgeRect.set(bounds);
        return width >= 1 && height >= 1;
    }

    private void drawBadge(Canvas canvas, String label) {
        float radius = badgeRect.height() / 2;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(label, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (particles != null) {
            particles.drawParticles(canvas);
        } else if (text != null && measureBadge(text)) {
            drawBadge(canvas, text);
        }
    }
}
