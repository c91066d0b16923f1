/*
 * Retry listener for StatusLayout whose onRetry calls finish on the object held in
 * FinishCallbackA's outer field, leaving the layout argument unused.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersFinishListener implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.FinishCallbackA owner;

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.outer.finish();
    }

    public SubmitOrdersFinishListener(SubmitOrdersActivity.FinishCallbackA owner) {
        this.owner = owner;
    }

}
