/*
 * Shows a BackgroundSpec's drawable as the background of a plain View. Instances come only from
 * create, which binds the spec once and hides the view when the drawable is empty.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.DrawableUtils;
import app.util.ViewBackgrounds;

public class DrawableView extends View {

  public BackgroundSpec spec;

  private DrawableView(Context context) {
    this(context, null);
  }

  private DrawableView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private DrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static DrawableView create(Context context, BackgroundSpec spec) {
    DrawableView view = new DrawableView(context);
    view.bindSpec(context, spec);
    return view;
  }

  /**
   * When the drawable is empty the view is hidden and spec stays null, so refreshBackground does
   * nothing.
   */
  private void bindSpec(Context context, BackgroundSpec spec) {
    if (DrawableUtils.isEmpty(spec.getBackgroundDrawable())) {
      setVisibility(View.GONE);
      return;
    }
    this.spec = spec;
    setVisibility(View.VISIBLE);
    ViewBackgrounds.applyBackground(this, spec.getBackgroundDrawable());
  }

  public void unbind() {
    this.spec = null;
  }

  /**
   * Reapplies the drawable with setBackground directly rather than the bind-time helper; it is a
   * no-op after unbind.
   */
  public void refreshBackground() {
    if (spec != null) {
      setBackground(spec.getBackgroundDrawable());
    }
  }

}
