/*
 * Implements StatusLayout.OnRetryListener so that a retry closes the screen: onRetry finishes the
 * object in FinishCallbackB's outer field and ignores the layout.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersBFinishListener implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.FinishCallbackB owner;

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.outer.finish();
    }

    public SubmitOrdersBFinishListener(SubmitOrdersActivity.FinishCallbackB owner) {
        this.owner = owner;
    }

}
