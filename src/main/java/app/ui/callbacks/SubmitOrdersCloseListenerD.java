/*
 * Finishes the SubmitOrdersActivity held by the given SecondRequestCallback when the StatusLayout
 * retry fires, so a retry tap closes the screen; no request is made here.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersCloseListenerD implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.SecondRequestCallback owner;

    public SubmitOrdersCloseListenerD(SubmitOrdersActivity.SecondRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.activity.finish();
    }
}
