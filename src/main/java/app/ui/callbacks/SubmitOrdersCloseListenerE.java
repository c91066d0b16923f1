/*
 * Finishes the SubmitOrdersActivity held by the given ThirdRequestCallback when the StatusLayout
 * retry fires, so a retry tap closes the screen; no request is made here.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersCloseListenerE implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.ThirdRequestCallback owner;

    public SubmitOrdersCloseListenerE(SubmitOrdersActivity.ThirdRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.activity.finish();
    }
}
