package com.cb.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for CBRatingBar: a small RatingBar that only shows a score, its stars filled to the
 * share T(progress) / R(maximum); H() keeps the default star shape.
 */
public class CBRatingBar extends RatingBar {

    private float maxProgress = 1f;

    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setStepSize(0.01f);
    }

    public CBRatingBar R(float maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    public CBRatingBar H() {
        return this;
    }

    public CBRatingBar T(float progress) {
        setRating(getNumStars() * progress / maxProgress);
        return this;
    }
}
