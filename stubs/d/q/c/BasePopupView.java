package d.q.c;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core.BasePopupView): a FrameLayout that a
 * subclass fills with its content. Q() (show) opens it in a window next to the anchor view the
 * builder gave: below it, or above it when the anchor sits in the lower half of the screen, over
 * the rest of the screen on that side, dimmed when the builder asked for a shadow. A tap beside
 * the content or n() (dismiss) closes it; L() (isShow) tells whether it is open.
 */
public class BasePopupView extends FrameLayout {

    View anchor;
    boolean shadow = true;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /**
     * Opens and, through n(), closes at once, without the show and dismiss animations that XPopup
     * plays.
     */
    public BasePopupView Q() {
        if (L()) {
            return this;
        }
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int top = location[1];
        int bottom = top + anchor.getHeight();
        boolean above = top + anchor.getHeight() / 2 > visible.centerY();

        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(shadow ? 0x80000000 : 0);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                n();
            }
        });
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                above ? Gravity.BOTTOM : Gravity.TOP));
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                above ? top - visible.top : visible.bottom - bottom, true);
        if (above) {
            window.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, visible.top);
        } else {
            window.showAsDropDown(anchor);
        }
        return this;
    }

    public void n() {
        if (window != null) {
            window.dismiss();
        }
    }

    public boolean L() {
        return window != null && window.isShowing();
    }
}
