/*
 * Finishes the activity held by the given CancellationWaitActivity.CancellationCallback when
 * f_2.k_2's callback a runs; the f_2 argument is ignored.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.CancellationWaitActivity;

import d.n.b.f_2;

public final class CancellationFinishListener implements f_2.k_2 {

    public final CancellationWaitActivity.CancellationCallback owner;

    public CancellationFinishListener(CancellationWaitActivity.CancellationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        owner.activity.finish();
    }
}
