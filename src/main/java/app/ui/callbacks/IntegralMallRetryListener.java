/*
 * Handles StatusLayout retries for IntegralMallActivity by putting the activity into its loading
 * state and asking it to load the banner list again.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class IntegralMallRetryListener implements StatusLayout.OnRetryListener {

    public final IntegralMallActivity activity;

    @Override
    public final void onRetry(StatusLayout layout) {
        // The loading state is shown first, before the reload call.
        this.activity.showLoading();
        this.activity.loadBannerList();
    }

    public IntegralMallRetryListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

}
