/*
 * A dialog that fans the platform's single show, cancel and dismiss callbacks out to lists of
 * listeners; it registers itself for those callbacks in its constructor. Its builder b_2 collects
 * the content view, gravity, width, animation and listeners, and create() applies them to a new
 * f_2 and its window, then calls the create listeners. show() creates the dialog once and reuses
 * it. Builder subclasses pass their own type as B, so the chained setters return that type.
 */
package d.n.b;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.talrarex.xbsh.lxsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The template's dialog base (BaseDialog), built by its Builder b_2. Its listeners hear when it is
 * created (j_2), shown (m_2), cancelled (h_2), dismissed (k_2) and when a key is pressed (l_2).
 */
public class f_2 extends AppCompatDialog
        implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Filled by the add methods and read on each callback; a listener added twice is called twice.
     */
    private final List<m_2> showListeners = new ArrayList<>();
    private final List<h_2> cancelListeners = new ArrayList<>();
    private final List<k_2> dismissListeners = new ArrayList<>();

    public f_2(Context context) {
        this(context, R.style.base_DialogTheme);
    }

    public f_2(Context context, int themeResId) {
        super(context, themeResId);
        // With the dialog as the platform's only show, cancel and dismiss listener, calling the
        // platform's setOnShowListener, setOnCancelListener or setOnDismissListener directly would
        // replace it and stop the lists from being called.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(m_2 listener) {
        showListeners.add(listener);
    }

    public void addOnCancelListener(h_2 listener) {
        cancelListeners.add(listener);
    }

    public void addOnDismissListener(k_2 listener) {
        dismissListeners.add(listener);
    }

    public void setOnKeyListener(l_2 listener) {
        // Maps the platform key callback to l_2, which gets this dialog and the event but not the
        // key code; its result becomes the handled flag. This is an overload, so passing a plain
        // OnKeyListener still replaces it.
        super.setOnKeyListener((dialog, keyCode, event) -> listener.a(this, event));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating over a copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (m_2 listener : new ArrayList<>(showListeners)) {
            listener.d(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog is also dismissed, so these listeners run before the dismiss ones.
        for (h_2 listener : new ArrayList<>(cancelListeners)) {
            listener.a(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (k_2 listener : new ArrayList<>(dismissListeners)) {
            listener.a(this);
        }
    }

    /** Shown. */
    public interface m_2 {
        void d(f_2 dialog);
    }

    /** Cancelled. */
    public interface h_2 {
        void a(f_2 dialog);
    }

    /** Created. */
    public interface j_2 {
        void a(f_2 dialog);
    }

    /** Dismissed. */
    public interface k_2 {
        void a(f_2 dialog);
    }

    /** A key pressed while shown; true when handled. */
    public interface l_2 {
        boolean a(f_2 dialog, KeyEvent event);
    }

    /**
     * Builds the dialog from a content view: J sets its gravity, A its window animation
     * (d.n.b.m.c_2), Y its width, k adds a dismiss listener, show shows it.
     */
    @SuppressWarnings("unchecked")
    public static class b_2<B extends b_2<?>> {

        private final Context context;
        private View contentView;
        private f_2 dialog;
        /**
         * Defaults: centred, content width, and the theme's animation while animStyle stays 0.
         */
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private final List<j_2> createListeners = new ArrayList<>();
        private final List<m_2> showListeners = new ArrayList<>();
        private final List<h_2> cancelListeners = new ArrayList<>();
        private final List<k_2> dismissListeners = new ArrayList<>();
        private l_2 keyListener;

        public b_2(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            // The layout is inflated against a throwaway FrameLayout, so the root's own layout
            // params are kept; the view is not attached to it.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // The unchecked cast is correct only when B is the builder's own class, as in a
            // Builder that extends f_2.b_2<Builder>.
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public B J(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B A(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B Y(int width) {
            this.width = width;
            return (B) this;
        }

        public B k(k_2 listener) {
            dismissListeners.add(listener);
            return (B) this;
        }

        public B addOnCreateListener(j_2 listener) {
            createListeners.add(listener);
            return (B) this;
        }

        public B addOnShowListener(m_2 listener) {
            showListeners.add(listener);
            return (B) this;
        }

        public B addOnCancelListener(h_2 listener) {
            cancelListeners.add(listener);
            return (B) this;
        }

        public B setOnKeyListener(l_2 listener) {
            keyListener = listener;
            return (B) this;
        }

        /**
         * Subclasses can return another dialog type or theme; create() then configures that
         * instance.
         */
        protected f_2 createDialog(Context context) {
            return new f_2(context);
        }

        public f_2 create() {
            // Each call makes a new dialog and replaces the stored one; show() calls it only while
            // there is none.
            dialog = createDialog(context);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                // Height is always WRAP_CONTENT; only the width is configurable.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = gravity;
                if (animStyle != 0) {
                    params.windowAnimations = animStyle;
                }
                window.setAttributes(params);
            }
            for (m_2 listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (h_2 listener : cancelListeners) {
                dialog.addOnCancelListener(listener);
            }
            for (k_2 listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            // Create listeners run last, when the content, window and listeners are already in
            // place, so they can change any of them.
            for (j_2 listener : createListeners) {
                listener.a(dialog);
            }
            return dialog;
        }

        public f_2 getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /** Shows the dialog, creating it the first time. */
        public f_2 show() {
            // J, A, Y or listener calls made after the dialog exists do not reach it; applying
            // them takes another create(), which makes a new dialog.
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Before the first create or show there is no dialog, and the call does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
