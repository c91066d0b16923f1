/*
 * A ViewGroup that holds up to four state views (loading, empty, error and custom) and shows at
 * most one of them. It sets itself GONE when the view asked for is absent. Each setter removes the
 * previous view of its kind, adds the new one, attaches a click handler that forwards to the
 * shared StatusClickListener, requests a layout and then applies an optional LoadState.Status
 * through showState. Every child is measured to exactly this layout's own size and placed at its
 * top-left corner, so the children overlap. The optional ViewStateListener hears onShow when the
 * custom view is shown, and onHide when another state is shown, on hideAll, when the custom view
 * is replaced and on detach.
 */
package app.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 布局容器，用来放置页面的各种状态，【Loading】【空】【错误】【自定义】。
 * <p>
 * ps: 一个页面只有其中一个状态会展示出来。
 */
public class StatusLayout2 extends ViewGroup {

    private LayoutInflater inflater;
    /**
     * The handlers attached by the view setters read this field only at click time, through
     * getRetryListener, so a listener set later still reaches views added earlier.
     */
    private StatusClickListener retryListener;
    /**
     * Belongs to customView: it is set together with it in setCustomView and cleared in
     * removeCustomView.
     */
    private ViewStateListener stateListener;
    private View loadingView, emptyView, errorView, customView;

    public StatusLayout2(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public StatusLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Maps Status.getValue() to a display call: 0 hides the whole layout, 1 shows loading, 2
     * empty, 3 error and -1 custom. A null status or any other value leaves every visibility as it
     * is.
     */
    private void showState(LoadState.Status status) {
        if (status == null) return;
        switch (status.getValue()) {
            case 0:
                hideAll();
                break;
            case 1:
                showLoading();
                break;
            case 2:
                showEmpty();
                break;
            case 3:
                showError();
                break;
            case -1:
                showCustom();
                break;
        }
    }

    /**
     * The anonymous click handlers use this to look up the listener current at click time instead
     * of capturing one when they are created.
     */
    public static StatusClickListener getRetryListener(StatusLayout2 statusLayout) {
        return statusLayout.retryListener;
    }

    /**
     * Inflating with a null root drops the layout root's layout_ attributes, so addView gives the
     * view default params.
     */
    public void setEmptyView(LoadState.Status status, int layId) {
        setEmptyView(status, inflater.inflate(layId, null));
    }

    public void setEmptyView(LoadState.Status status, View emptyView) {
        if (emptyView == null) return;
        // Removing the previous empty view keeps just one empty view among the children; repeated
        // calls would otherwise stack them.
        if (this.emptyView != null) removeView(this.emptyView);
        addView(emptyView);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRetryListener(StatusLayout2.this) != null)
                    getRetryListener(StatusLayout2.this).onEmptyClick();
            }
        });
        this.emptyView = emptyView;
        requestLayout();
        // With a null status nothing is shown or hidden here, so the caller must pick the state
        // with a show method.
        showState(status);
    }

    /**
     * Stores the listener for views added later and replaces the handlers on the current views
     * with ones bound to it. The loading and empty views must already be set when this is called,
     * because both are used directly; the error view may be absent.
     */
    public void setStatusClickListener(final StatusClickListener listener) {
        this.retryListener = listener;
        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLoadingClick();
            }
        });
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onEmptyClick();
            }
        });
        if (errorView != null) {
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onErrorClick();
                }
            });
        }
    }

    /**
     * Shows this layout with only the error view visible, or sets the whole layout GONE when no
     * error view is set. When a custom view exists, its listener gets onHide in either case, even
     * if the custom view was not showing.
     */
    public void showError() {
        if (errorView != null) {
            setVisibility(VISIBLE);
            if (loadingView != null)
                loadingView.setVisibility(GONE);
            if (emptyView != null)
                emptyView.setVisibility(GONE);
            if (customView != null)
                customView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (customView != null && stateListener != null)
            stateListener.onHide(customView);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Only this show method calls onShow, and only when a custom view is present; without one the
     * layout just goes GONE.
     */
    public void showCustom() {
        if (customView != null) {
            setVisibility(VISIBLE);
            if (loadingView != null)
                loadingView.setVisibility(GONE);
            if (emptyView != null)
                emptyView.setVisibility(GONE);
            if (errorView != null)
                errorView.setVisibility(GONE);
            customView.setVisibility(VISIBLE);
            if (customView != null && stateListener != null)
                stateListener.onShow(customView);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Same pattern as showError, with the loading view as the one left visible.
     */
    public void showLoading() {
        if (loadingView != null) {
            setVisibility(VISIBLE);
            if (emptyView != null)
                emptyView.setVisibility(GONE);
            if (errorView != null)
                errorView.setVisibility(GONE);
            if (customView != null)
                customView.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (customView != null && stateListener != null)
            stateListener.onHide(customView);
    }

    /**
     * Same pattern as showError, with the empty view as the one left visible.
     */
    public void showEmpty() {
        if (emptyView != null) {
            setVisibility(VISIBLE);
            if (loadingView != null)
                loadingView.setVisibility(GONE);
            if (errorView != null)
                errorView.setVisibility(GONE);
            if (customView != null)
                customView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (customView != null && stateListener != null)
            stateListener.onHide(customView);
    }

    /**
     * Hides only this container and leaves each child's visibility unchanged.
     */
    public void hideAll() {
        setVisibility(GONE);
        if (customView != null && stateListener != null)
            stateListener.onHide(customView);
    }

    /**
     * Removes the custom view and clears its listener without calling onHide, then applies the
     * given status.
     */
    public void removeCustomView(LoadState.Status status) {
        if (customView == null) return;
        if (this.customView != null) removeView(this.customView);
        this.customView = null;
        stateListener = null;
        showState(status);
    }

    /**
     * A null status means that swapping the view does not change what is shown.
     */
    public void setErrorView(int layId) {
        setErrorView(null, layId);
    }

    public void setErrorView(View errorView) {
        setErrorView(null, errorView);
    }

    public void setErrorView(LoadState.Status status, int layId) {
        // A resource id of 0 is ignored instead of being inflated.
        if (layId == 0) return;
        setErrorView(status, inflater.inflate(layId, null));
    }

    public void setErrorView(LoadState.Status status, View errorView) {
        if (errorView == null) return;
        if (this.errorView != null) removeView(this.errorView);
        addView(errorView);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRetryListener(StatusLayout2.this) != null)
                    getRetryListener(StatusLayout2.this).onErrorClick();
            }
        });
        this.errorView = errorView;
        requestLayout();
        showState(status);
    }

    public void setCustomView(int layId) {
        setCustomView(null, layId, null);
    }

    public void setCustomView(int layId, ViewStateListener stateListener) {
        setCustomView(null, layId, stateListener);
    }

    public void setCustomView(View customView) {
        setCustomView(null, customView, null);
    }

    /**
     * Reports onHide for the custom view when detached. Any exception from the listener is caught
     * and printed, so the detach still completes.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (customView != null && stateListener != null)
                stateListener.onHide(customView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every child goes at (0,0) with its measured size. Padding and the l, t, r and b arguments
     * are not used.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (loadingView != null)
            loadingView.layout(0, 0, loadingView.getMeasuredWidth(), loadingView.getMeasuredHeight());
        if (emptyView != null)
            emptyView.layout(0, 0, emptyView.getMeasuredWidth(), emptyView.getMeasuredHeight());
        if (errorView != null)
            errorView.layout(0, 0, errorView.getMeasuredWidth(), errorView.getMeasuredHeight());
        if (customView != null)
            customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight());
    }

    /**
     * Takes the size from each spec whatever its mode and forces it on every child. Example: a
     * width spec of AT_MOST 1080 measures each child with EXACTLY 1080, and this layout reports
     * 1080 as its width. Under UNSPECIFIED the spec size, often 0, is used.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (loadingView != null)
            loadingView.measure(widthSpec, heightSpec);
        if (emptyView != null)
            emptyView.measure(widthSpec, heightSpec);
        if (errorView != null)
            errorView.measure(widthSpec, heightSpec);
        if (customView != null)
            customView.measure(widthSpec, heightSpec);
        setMeasuredDimension(width, height);
    }

    public void setCustomView(View customView, ViewStateListener stateListener) {
        setCustomView(null, customView, stateListener);
    }

    public void setCustomView(LoadState.Status status, int layId) {
        setCustomView(status, layId, null);
    }

    public void setCustomView(LoadState.Status status, int layId, ViewStateListener stateListener) {
        if (layId == 0) return;
        setCustomView(status, inflater.inflate(layId, null), stateListener);
    }

    public void setCustomView(LoadState.Status status, View customView) {
        setCustomView(status, customView, null);
    }

    /**
     * The old custom view gets onHide from the old listener before it is removed. The new listener
     * always replaces the old one, even when it is null, so the overloads without a listener clear
     * any earlier one.
     */
    public void setCustomView(LoadState.Status status, View customView, ViewStateListener stateListener) {
        if (customView == null) return;
        if (this.customView != null) {
            if (this.stateListener != null) {
                this.stateListener.onHide(this.customView);
            }
            removeView(this.customView);
        }
        addView(customView);
        this.customView = customView;
        this.stateListener = stateListener;
        requestLayout();
        showState(status);
    }

    public void setLoadingView(int layId) {
        setLoadingView(null, layId);
    }

    public void setLoadingView(View loadingView) {
        setLoadingView(null, loadingView);
    }

    public void setLoadingView(LoadState.Status status, int layId) {
        setLoadingView(status, inflater.inflate(layId, null));
    }

    public void setLoadingView(LoadState.Status status, View loadingView) {
        if (loadingView == null) return;
        if (this.loadingView != null) removeView(this.loadingView);
        addView(loadingView);
        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRetryListener(StatusLayout2.this) != null)
                    getRetryListener(StatusLayout2.this).onLoadingClick();
            }
        });
        this.loadingView = loadingView;
        requestLayout();
        showState(status);
    }

    public void setEmptyView(int layId) {
        setEmptyView(null, layId);
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(null, emptyView);
    }

    /**
     * Receives clicks on the loading, empty and error views, one method per view.
     */
    public interface StatusClickListener {
        void onLoadingClick();

        void onEmptyClick();

        void onErrorClick();
    }

    /**
     * Concerns only the custom view; the other state views never trigger these calls.
     */
    public interface ViewStateListener {
        void onShow(View view);

        void onHide(View customView);
    }
}
