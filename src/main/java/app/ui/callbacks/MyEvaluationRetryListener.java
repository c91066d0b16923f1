/*
 * Handles StatusLayout retries for MyEvaluationActivity: onRetry shows the loading state first,
 * then calls loadEvaluations to load the evaluations again; the layout argument is unused.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.MyEvaluationActivity;
import com.talrarex.xbsh.lxsh.widget.StatusLayout;

public final class MyEvaluationRetryListener implements StatusLayout.OnRetryListener {

    public final MyEvaluationActivity activity;

    @Override
    public final void onRetry(StatusLayout layout) {
        this.activity.showLoading();
        this.activity.loadEvaluations();
    }

    public MyEvaluationRetryListener(MyEvaluationActivity activity) {
        this.activity = activity;
    }

}
