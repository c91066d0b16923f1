/*
 * Finishes the activity held by the given EvaluationPageActivity.EvaluationCallback when f_2.k_2's
 * callback a runs; the f_2 argument is ignored.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;

import d.n.b.f_2;

public final class EvaluationFinishListener implements f_2.k_2 {

    public final EvaluationPageActivity.EvaluationCallback owner;

    public EvaluationFinishListener(EvaluationPageActivity.EvaluationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2 dialog) {
        owner.activity.finish();
    }
}
