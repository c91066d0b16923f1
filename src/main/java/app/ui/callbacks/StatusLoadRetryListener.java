package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.StatusActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

/**
 * Retry shows loading for 2.5 seconds and then clears the status, without loading any data.
 */
public final class StatusLoadRetryListener implements StatusLayout.OnRetryListener {

    public final StatusActivity activity;

    @Override
    public final void onRetry(StatusLayout layout) {
        this.activity.showLoading();
        // The delay is 2500 ms; hideLoading runs on the activity later, even if the state has
        // changed in between.
        this.activity.postDelayed(
                () -> this.activity.hideLoading(), 2500L
        );
    }

    public StatusLoadRetryListener(StatusActivity activity) {
        this.activity = activity;
    }

}
