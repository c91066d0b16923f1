/*
 * Horizontal scroll row that reveals a side view with id slide as the user drags, then snaps fully
 * open or shut on release. Layout stores that view's width as the scroll range, scrolling shifts
 * the view to track it, and touches drive the listener and the final snap. A child with R.id.slide
 * and a listener must both be in place before touches arrive, since both are used without null
 * checks.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talrarex.xbsh.lxsh.R;

public class SlideLayout extends HorizontalScrollView {
    private Boolean opened = false;
    private LinearLayout slideView;
    private SlideListener listener;
    private int maxScroll;

    /**
     * Callbacks for slide item
     */
    public interface SlideListener {

        void onSlideDragging(SlideLayout slideLayout);

        void onSlideOpened(View slideView);
    }

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void autoSettle() {
        // Halfway rule: with maxScroll 200, a scrollX of 100 opens and 99 closes. Only opening
        // notifies the listener, passing this layout itself.
        if (getScrollX() >= maxScroll / 2) {
            smoothScrollTo(maxScroll, 0);
            opened = true;
            listener.onSlideOpened(this);
        } else {
            smoothScrollTo(0, 0);
            opened = false;
        }
    }

    public void closeSlide() {
        // When already closed there is no scroll and no callback.
        if (!opened) {
            return;
        }

        smoothScrollTo(0, 0);
        opened = false;
    }

    public void setListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only on a changed layout does the scroll reset to 0 and maxScroll get re-read from the
        // slide view's width.
        if (changed) {
            scrollTo(0, 0);
            maxScroll = slideView.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Looked up on every measure, so slideView is set before onLayout and onScrollChanged use
        // it.
        slideView = findViewById(R.id.slide);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        // Offsets the slide view by scroll minus range: with maxScroll 200, scroll 0 gives -200
        // and full scroll gives 0.
        slideView.setTranslationX(l - maxScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Release is consumed here without reaching the scroll view, so autoSettle alone picks
            // the resting position.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                autoSettle();
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onSlideDragging(this);
                break;
            case MotionEvent.ACTION_DOWN:
                listener.onSlideDragging(this);
                break;
        }

        return super.onTouchEvent(ev);
    }
}
