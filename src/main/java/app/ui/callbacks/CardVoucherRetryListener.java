/*
 * On a StatusLayout retry, shows the loading state on the given CardVoucherActivity and then calls
 * refreshCoupons, so loading is already visible when the refresh begins.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.CardVoucherActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class CardVoucherRetryListener implements StatusLayout.OnRetryListener {

    public final CardVoucherActivity activity;

    public CardVoucherRetryListener(CardVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry(StatusLayout layout) {
        activity.showLoading();
        activity.refreshCoupons();
    }
}
