package app.client.main.core.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrarex.xbsh.lxsh.R;

/** A comment box: sending hands the text typed to the listener and closes the box. */
public class CommentDialog extends DialogFragment {

    private final String hint;
    private final OnSubmitListener listener;

    /** The form the system restores the box in; with no listener to send to, it closes. */
    public CommentDialog() {
        this(null, null);
    }

    public CommentDialog(String hint, OnSubmitListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        EditText input = view.findViewById(R.id.et_comment);
        input.setHint(hint);
        view.findViewById(R.id.tv_comment_submit).setOnClickListener(v -> {
            listener.onSubmit(input.getText().toString());
            dismiss();
        });
        return view;
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
