/*
 * Adds show and dismiss events with any number of listeners to the framework PopupWindow. The
 * constructor makes the popup its own framework dismiss listener, and onDismiss passes each
 * dismissal to every f_2 added. The two overridden show methods call onShow only after the
 * framework has put the window on screen, so g_2 listeners run while it is showing. Both kinds of
 * listener are called in the order they were added.
 */
package d.n.b;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The template's popup window base (BasePopupWindow): its listeners hear when it is shown (g_2) and
 * dismissed (f_2).
 */
public class h_2 extends PopupWindow implements PopupWindow.OnDismissListener {

    private final Context context;
    private final List<g_2> showListeners = new ArrayList<>();
    private final List<f_2> dismissListeners = new ArrayList<>();

    public h_2(Context context) {
        super(context);
        this.context = context;
        // Registering through super is what lets f_2 listeners hear dismissals; a later
        // setOnDismissListener call on this popup would replace it, and they would no longer be
        // called.
        super.setOnDismissListener(this);
    }

    public Context getContext() {
        return context;
    }

    public void addOnShowListener(g_2 listener) {
        showListeners.add(listener);
    }

    public void addOnDismissListener(f_2 listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        onShow();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onShow();
    }

    private void onShow() {
        // Iterates over a copy, so a listener may add listeners while it is being called without a
        // ConcurrentModificationException; listeners added that way are first called on the next
        // show.
        for (g_2 listener : new ArrayList<>(showListeners)) {
            listener.a(this);
        }
    }

    @Override
    public void onDismiss() {
        for (f_2 listener : new ArrayList<>(dismissListeners)) {
            listener.b(this);
        }
    }

    /** Dismissed. */
    public interface f_2 {
        void b(h_2 popupWindow);
    }

    /** Shown. */
    public interface g_2 {
        void a(h_2 popupWindow);
    }
}
