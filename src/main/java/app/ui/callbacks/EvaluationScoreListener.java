/*
 * Stores each rating reported through b_2.a_2's callback a into the activity's score2, then calls
 * updateAverageScore; the fromUser flag is ignored, so every reported value is stored.
 */
package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.EvaluationPageActivity;

import d.v.a.b_2;

public final class EvaluationScoreListener implements b_2.a_2 {

    public final EvaluationPageActivity activity;

    public EvaluationScoreListener(EvaluationPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b_2 ratingBar, float rating, boolean fromUser) {
        activity.score2 = rating;
        activity.updateAverageScore();
    }
}
