/*
 * Implements StatusLayout.OnRetryListener; onRetry ignores the layout and finishes the object that
 * SubmitOrdersActivity.FinishCallback keeps in its outer field.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class SubmitOrdersStatusFinishListener implements StatusLayout.OnRetryListener {

    public final SubmitOrdersActivity.FinishCallback owner;

    @Override
    public final void onRetry(StatusLayout layout) {
        owner.outer.finish();
    }

    public SubmitOrdersStatusFinishListener(SubmitOrdersActivity.FinishCallback owner) {
        this.owner = owner;
    }

}
