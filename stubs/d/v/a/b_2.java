package d.v.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for SimpleRatingBar's BaseRatingBar: a RatingBar of whole stars that the user taps or
 * drags; F() sets the listener a_2 (OnRatingChangeListener) that gets every change.
 */
public class b_2 extends RatingBar {

    public interface a_2 {
        void a(b_2 ratingBar, float rating, boolean fromUser);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forces whole stars, while SimpleRatingBar takes its step size from its srb_stepSize
        // attribute.
        setStepSize(1f);
    }

    public void F(final a_2 listener) {
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.a(b_2.this, rating, fromUser);
            }
        });
    }
}
