/*
 * Wraps a DatePicker in a builder. Only the confirm and cancel buttons are wired, and either one
 * closes the dialog before the listener hears which was tapped.
 */
package app.client.main.core.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import d.n.b.f_2;

/**
 * Picks a date: year, month and day spinners under a title between a cancel and a confirm
 * button. Confirming closes it and hands on the date, its month counted from 1.
 */
public final class DatePickDialog {

    private DatePickDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder> implements View.OnClickListener {

        /**
         * The title and button texts can be changed through the setters before the dialog is
         * shown.
         */
        private final TextView titleView;
        private final TextView confirmView;
        private final TextView cancelView;
        private final DatePicker datePicker;
        private Listener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date);
            titleView = findViewById(R.id.tv_date_title);
            confirmView = findViewById(R.id.tv_date_confirm);
            cancelView = findViewById(R.id.tv_date_cancel);
            datePicker = findViewById(R.id.dp_date);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes on either button, even when no listener is set.
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // DatePicker counts months from 0, so March is 2 and is passed on as 3.
                listener.onDateSet(getDialog(), datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth());
            } else {
                // The cancel button is the only other registered view.
                listener.onCancel(getDialog());
            }
        }
    }

    public interface Listener {

        /**
         * The month is 1 to 12.
         */
        void onDateSet(f_2 dialog, int year, int month, int day);

        void onCancel(f_2 dialog);
    }
}
