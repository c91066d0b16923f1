package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;

import d.v.a.b_2;

/**
 * Pushes each slider change into the evaluation page as score1 and recomputes the displayed score
 * right away.
 */
public final class EvaluationSliderListener implements b_2.a_2 {

    public final EvaluationPageActivity activity;

    @Override
    public final void a(b_2 slider, float progress, boolean fromUser) {
        // The score must be stored before updateAverageScore runs, since that call reads the new
        // value from the activity.
        this.activity.score1 = progress;
        this.activity.updateAverageScore();
    }

    public EvaluationSliderListener(EvaluationPageActivity activity) {
        this.activity = activity;
    }
}
