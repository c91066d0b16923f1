/*
 * Finishes the SubmitOrdersActivity held by the given FirstRequestCallback when the StatusLayout
 * retry fires, so a retry tap closes the screen; no request is made here.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersCloseListenerC implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.FirstRequestCallback owner;

    public SubmitOrdersCloseListenerC(SubmitOrdersActivity.FirstRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.activity.finish();
    }
}
