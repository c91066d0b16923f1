/*
 * Keeps its own expanded flag on top of the base layout and tells one optional listener when that
 * flag changes. The p0 override always forwards to the base with animation on, then updates the
 * flag and calls back only on a real change.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public final class ExpandableLayout extends d.k.a.b.c.a_2 {

    @Nullable
    private ExpandListener listener;

    /**
     * Starts false and changes only through p0, so it reflects the last requested state.
     */
    private boolean expanded;


    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ExpandListener {
        /**
         * 状态改变回调
         *
         * @param layout   ExpandableLayout
         * @param expanded 是否展开
         */
        void onExpandChanged(ExpandableLayout layout, boolean expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandListener(@Nullable ExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public void p0(boolean open, boolean animate) {
        // 始终以动画方式切换，忽略传入的 animate
        super.p0(open, true);
        // Repeated requests for the current state still reach the base class but fire no callback.
        if (expanded == open) {
            return;
        }
        expanded = open;
        // Read once into a local, so the null check and the call use the same listener.
        ExpandListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onExpandChanged(this, open);
    }
}
