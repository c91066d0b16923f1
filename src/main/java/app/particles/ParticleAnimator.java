/*
 * Turns a bitmap into a grid of colored circles that jitter and shrink to nothing during a 500 ms
 * run from 0 to 1. Each update invalidates the f_2 view so it can call drawParticles. It cancels
 * once that view is gone or not shown, and on end calls onParticlesFinished. A weak reference
 * keeps the running animator from holding the view alive.
 */
package app.particles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import j.a.a.f_2;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ParticleAnimator extends ValueAnimator {

  private WeakReference<f_2> badgeViewRef;
  private Particle[][] particles;

  public ParticleAnimator(Bitmap bitmap, PointF location, f_2 badgeView) {
    badgeViewRef = new WeakReference<>(badgeView);
    setFloatValues(0, 1f);
    setDuration(500);
    particles = createParticles(bitmap, location);
    addUpdateListener(new AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        f_2 badgeView = badgeViewRef.get();
        if (badgeView != null && badgeView.isShown()) {
          badgeView.invalidate();
        } else {
          cancel();
        }
      }
    });
    // Cancel also triggers onAnimationEnd, so onParticlesFinished runs whether the animation
    // completes or is cut short.
    addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        f_2 badgeView = badgeViewRef.get();
        if (badgeView != null) {
          badgeView.onParticlesFinished();
        }
      }
    });
  }

  private Particle[][] createParticles(Bitmap bitmap, PointF location) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // The cell size is a sixth of the shorter side, so a 60x30 bitmap gives radius 5 and a 6-by-12
    // grid. Each particle takes its cell's top-left pixel color, offset so the bitmap is centered
    // on location.
    float radius = Math.min(width, height) / 6f;
    float offsetX = location.x - bitmap.getWidth() / 2f;
    float offsetY = location.y - bitmap.getHeight() / 2f;
    Particle[][] particles =
        new Particle[(int) (height / radius)][(int) (width / radius)];
    for (int col = 0; col < particles.length; col++) {
      for (int row = 0; row < particles[col].length; row++) {
        Particle particle = new Particle();
        float x = row * radius;
        float y = col * radius;
        particle.color = bitmap.getPixel((int) x, (int) y);
        particle.x = x + offsetX;
        particle.y = y + offsetY;
        particle.radius = radius;
        particle.range = Math.max(width, height);
        particles[col][row] = particle;
      }
    }
    // The bitmap is recycled here, so the caller must not use it after constructing the animator.
    bitmap.recycle();
    return particles;
  }

  public void drawParticles(Canvas canvas) {
    for (int col = 0; col < particles.length; col++) {
      for (int row = 0; row < particles[col].length; row++) {
        particles[col][row].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
      }
    }
  }

  public class Particle {
    public float x, y, radius;
    public int color, range;
    public Paint paint;
    public Random random;
    public Particle() {
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      random = new Random();
    }
    public void draw(float progress, Canvas canvas) {
      paint.setColor(color);
      // Each frame moves a particle by up to range·0.05 either way, about ±3 px for range 60;
      // nextInt requires range above zero.
      x += random.nextInt(range) * 0.1f * (random.nextFloat() - 0.5f);
      y += random.nextInt(range) * 0.1f * (random.nextFloat() - 0.5f);
      // The radius shrinks linearly from full size at progress 0 to zero at progress 1.
      canvas.drawCircle(x, y, radius - radius * progress, paint);
    }
  }
}
