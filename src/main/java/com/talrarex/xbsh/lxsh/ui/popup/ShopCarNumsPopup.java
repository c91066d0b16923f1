/*
 * Edits a cart quantity in a centered dialog. An EditText starts with the given quantity, the plus
 * and minus buttons step it within 1 to 99, OK reports the text to NumsConfirmListener, and cancel
 * dismisses. The constructor stores the quantity before initViews, which reads its length to place
 * the cursor. A TextWatcher keeps the cursor at the end after every change, including the setText
 * calls made by the buttons. OK does not dismiss, so the dialog stays open after reporting.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.talrarex.xbsh.lxsh.R;

import app.util.AnimUtils;
import app.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class ShopCarNumsPopup extends BasePopupWindow implements View.OnClickListener {
    private int overlayColor = Color.parseColor("#45000000");
    private Context context;

    /**
     * The starting text; initViews reads it once, and it is not updated as the user edits.
     */
    public String quantity;

    public EditText numberInput;
    public LinearLayout increaseButton;
    public LinearLayout decreaseButton;
    public AppCompatButton okButton;
    public AppCompatButton cancelButton;

    public interface NumsConfirmListener {
        void onQuantityConfirmed(String quantity);
    }

    public NumsConfirmListener listener;

    public ShopCarNumsPopup(Context context, String quantity) {
        super(context);
        setContentView(createPopupById(R.layout.update_shopcar_dialog));

        this.quantity = quantity;
        this.context = context;

        overlayColor = Color.argb(63,
                Color.red(overlayColor),
                Color.green(overlayColor),
                Color.blue(overlayColor));
        setBackgroundColor(overlayColor);

        setPopupGravity(Gravity.CENTER);

        setShowAnimation(AnimUtils.fadeScaleAnimation(true));

        setDismissAnimation(AnimUtils.fadeScaleAnimation(false));

        initViews();
    }

    private void initViews() {
        numberInput = findViewById(R.id.tv_num);
        numberInput.setText(quantity);
        // Places the cursor after the last character, for example after "3" when the quantity is
        // "3".
        numberInput.setSelection(quantity.length());
        numberInput.requestFocus();

        increaseButton = findViewById(R.id.lin_jia);
        decreaseButton = findViewById(R.id.lin_jian);
        okButton = findViewById(R.id.btn_dialog_custom_ok);
        cancelButton = findViewById(R.id.btn_dialog_qx);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Added after setText(quantity), so the watcher does not fire for the initial fill.
        numberInput.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // After every edit, whether typed or set by plus or minus, the cursor moves to the
            // end. For example, it lands after "10" once plus turns 9 into 10.
            numberInput.setSelection(s.length());
        }
    };

    public void setListener(NumsConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_jia:
                // Plus turns empty text into "1" and raises values below 99 by one (98 becomes
                // 99). At 99 or more, a toast shows the 99-item limit and the text is left
                // unchanged. Parsing expects the text to be an integer.
                if (numberInput.getText().length() > 0) {
                    if (Integer.parseInt(numberInput.getText().toString()) < 99) {
                        numberInput.setText(Integer.parseInt(numberInput.getText().toString()) + 1 + "");
                    } else {
                        ToastUtils.showShortTextToast(context, "最多只能购买99件哦！");
                    }
                } else {
                    numberInput.setText("" + 1);
                }
                break;
            case R.id.lin_jian:
                if (numberInput.getText().length() > 0) {
                    // Minus only lowers values of 2 or more (2 becomes 1), so it never goes below
                    // 1. Empty text and 1 are left as they are.
                    if (Integer.parseInt(numberInput.getText().toString()) >= 2) {
                        numberInput.setText(
                                Integer.parseInt(numberInput.getText().toString()) - 1 + "");
                    }
                }
                break;
            case R.id.btn_dialog_custom_ok:
                // With no listener, OK does nothing. Empty text is reported as "1", and a value up
                // to 99, including 0, is reported as typed. A larger value such as 120 is reset to
                // "99" with a toast and is not reported, so a second OK reports "99".
                if (listener != null) {
                    if (numberInput.getText().length() > 0) {
                        if (Integer.parseInt(numberInput.getText().toString()) <= 99) {
                            listener.onQuantityConfirmed(numberInput.getText().toString());
                        } else {
                            numberInput.setText("99");
                            ToastUtils.showShortTextToast(context, "最多只能购买99件哦！");
                        }
                    } else {
                        listener.onQuantityConfirmed("1");
                    }
                }
                break;
            case R.id.btn_dialog_qx:
                // Cancel is the only button here that dismisses.
                dismiss();
                break;
        }
    }
}
