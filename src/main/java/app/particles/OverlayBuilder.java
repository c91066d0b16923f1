/*
 * Declares an overlay that is attached to a View. Its getters report size, offsets, gravity,
 * style, state and anchor. Its setters return the builder, so calls can be chained, and several
 * take an anim flag along with the new value. User actions are reported through ActionListener
 * with an action code, the builder and a view.
 */
package app.particles;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface OverlayBuilder {
  int getHeight();

  PointF getCenter();

  OverlayBuilder setRadius(float radius, boolean anim);

  OverlayBuilder setBackgroundDrawable(Drawable drawable, boolean anim);

  boolean isVisible();

  Drawable getDrawable();

  OverlayBuilder setColor(int color);

  OverlayBuilder setAlpha(float alpha, boolean anim);

  OverlayBuilder setShadow(int color, float radius, boolean anim);

  int getGravity();

  float getTopOffset(boolean trueY);

  OverlayBuilder setPadding(int padding);

  boolean isClickable();

  OverlayBuilder setForeground(Drawable drawable);

  OverlayBuilder attachTo(View view);

  String getTag();

  float getRightOffset(boolean trueY);

  View getAnchorView();

  OverlayBuilder setLabel(String label);

  OverlayBuilder setMargin(int margin);

  float getBottomOffset(boolean trueY);

  OverlayBuilder setElevation(int elevation);

  void setEnabled(boolean enabled);

  OverlayBuilder setOffset(float offset, float value, boolean anim);

  OverlayBuilder setDismissable(boolean dismissible);

  boolean isAttached();

  OverlayBuilder setActionListener(ActionListener listener);

  OverlayBuilder setAnimated(boolean animated);

  int getStyle();

  OverlayBuilder setCornerRadius(float radius, boolean anim);

  int getWidth();
  float getLeftOffset(boolean trueX);

  /**
   * Receives actions; type is one of the ACTION_ codes 1 to 5, and parent is the OverlayBuilder
   * passed by the implementation.
   */
  interface ActionListener {
    int ACTION_1 = 1;
    int ACTION_2 = 2;
    int ACTION_3 = 3;
    int ACTION_4 = 4;
    int ACTION_5 = 5;

    void onAction(int type, OverlayBuilder parent, View view);
  }
}
