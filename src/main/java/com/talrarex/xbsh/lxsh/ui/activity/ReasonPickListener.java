/*
 * Passes a reason picked in ApplyRefundPopup back to ApplyRefundActivity, setting its reasonId and
 * shown reason text and refreshing the submit button, then dismisses the popup it was built with.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.ui.popup.ApplyRefundPopup;

/*
 * 监听选择哪一个退款原因
 */
public class ReasonPickListener implements ApplyRefundPopup.RefundListener {
    private final ApplyRefundPopup popup;
    private final ApplyRefundActivity activity;

    public ReasonPickListener(ApplyRefundActivity activity, ApplyRefundPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onRefund(String reason, String id) {
        activity.reasonId = id;
        activity.reasonText.setText(reason);
        activity.updateSubmitButton();
        popup.dismiss();
    }
}
