/*
 * Implements f_2.k_2 whose a callback calls finish on owner.outer, the object the FinishHelper
 * refers to, without reading the dialog argument.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.FeedBackActivity;

import d.n.b.f_2;

public final class FeedBackFinishListener implements f_2.k_2 {

    public final FeedBackActivity.FinishHelper owner;

    @Override
    public final void a(f_2 dialog) {
        owner.outer.finish();
    }

    public FeedBackFinishListener(FeedBackActivity.FinishHelper owner) {
        this.owner = owner;
    }

}
