/*
 * Builds a two-button message dialog on dialog_message. The builder looks up its four text views
 * once, offers setters that return the builder so calls can be chained, and holds one listener.
 * Both buttons share one click handler, which calls dismiss() before it calls the listener.
 * ConfirmDialogListener requires only onConfirm; onCancel defaults to an empty body.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.n.b.f_2;

/**
 * The confirm dialog: a title and a message over a cancel and a confirm button. Either button
 * closes it and then tells the listener which one was pressed.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static final class ConfirmDialogBuilder extends f_2.b_2<ConfirmDialogBuilder>
            implements View.OnClickListener {

        private final TextView titleView;
        private final TextView messageView;
        private final TextView confirmView;
        private final TextView cancelView;
        private ConfirmDialogListener listener;

        public ConfirmDialogBuilder(Context context) {
            super(context);
            // This must run before the findViewById calls below, because they find their ids in
            // this layout.
            setContentView(R.layout.dialog_message);
            titleView = findViewById(R.id.tv_message_title);
            messageView = findViewById(R.id.tv_message_message);
            confirmView = findViewById(R.id.tv_message_confirm);
            cancelView = findViewById(R.id.tv_message_cancel);
            // The builder itself handles both clicks, and onClick tells the two buttons apart by
            // comparing the view with confirmView.
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public ConfirmDialogBuilder setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            messageView.setText(message);
            return this;
        }

        public ConfirmDialogBuilder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        /** An empty text leaves only the confirm button. */
        public ConfirmDialogBuilder setCancel(CharSequence text) {
            cancelView.setText(text);
            cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public ConfirmDialogBuilder setListener(ConfirmDialogListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            // Without a listener a click still reaches dismiss() and nothing else happens.
            if (listener == null) {
                return;
            }
            // Any view other than confirmView counts as cancel; these two buttons are the only
            // views given this handler.
            if (view == confirmView) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface ConfirmDialogListener {

        void onConfirm(f_2 dialog);

        default void onCancel(f_2 dialog) {
            ConfirmDialogListenerDefaults.onCancel(this, dialog);
        }
    }
}
