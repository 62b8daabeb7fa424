package com.zalleria.library.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a scrolling view T: a downward drag past the threshold while T is at its top asks the
 * listener to refresh (onPullDownToRefresh), an upward drag past it at T's bottom asks for more
 * (onPullUpToRefresh). It stays refreshing, and takes no new pull, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final int PULL_THRESHOLD_DP = 60;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private TextView headerIndicator;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullFromStart;
    private float initialY;
    private int touchSlop;
    private int threshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold in pixels is 60dp times the screen density, e.g. 60 × 3.0 = 180px. The
        // cast truncates.
        threshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerIndicator = new TextView(context);
        headerIndicator.setGravity(Gravity.CENTER);
        headerIndicator.setTextColor(Color.GRAY);
        // A quarter of the threshold above and below the text, e.g. 45px each for a 180px
        // threshold.
        headerIndicator.setPadding(0, threshold / 4, 0, threshold / 4);
        headerIndicator.setVisibility(View.GONE);
        // The subclass places the indicator. It starts GONE, so it takes no space until a pull
        // from the start begins.
        addHeaderIndicator(headerIndicator);
    }

    /** Builds the view that is pulled; called once from the constructor. */
    protected abstract T createRefreshableView(Context context);

    /** Places the pull-down indicator at the top of the refreshable view's content. */
    protected abstract void addHeaderIndicator(View indicator);

    /** Scrolls the refreshable view so that the indicator, just made visible, is seen. */
    protected abstract void showHeaderIndicator();

    /** True when the refreshable view shows its top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its bottom. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerIndicator.setVisibility(View.GONE);
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction the mode allows. */
    private boolean checkDragStart(float y) {
        float dy = y - initialY;
        // A downward move past the slop counts only when the mode allows pulls from the start and
        // the view is at its top. The indicator becomes visible when the drag begins.
        if (dy > touchSlop && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart()) {
            beingDragged = true;
            pullFromStart = true;
            headerIndicator.setText("下拉刷新");
            headerIndicator.setVisibility(View.VISIBLE);
            showHeaderIndicator();
        } else if (dy < -touchSlop && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && isReadyForPullEnd()) {
            beingDragged = true;
            pullFromStart = false;
        }
        // Stays false while the move is within the slop or goes a way the mode or scroll position
        // rules out, so later moves check again.
        return beingDragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, or while the mode is DISABLED, every touch goes to the refreshable
        // view.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag. initialY is the reference for both the slop
                // and the threshold.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkDragStart(event.getY());
                }
                break;
        }
        // True takes the gesture from the refreshable view, so the rest of its events come to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                // Returning true on DOWN keeps the gesture coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag may also start here, when no child took DOWN and onInterceptTouchEvent
                // never started it.
                if ((beingDragged || checkDragStart(event.getY())) && pullFromStart) {
                    headerIndicator.setText(event.getY() - initialY >= threshold ? "松开刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Only a release refreshes. CANCEL, or a drag shorter than the threshold, ends
                    // the pull without refreshing. The absolute distance lets one threshold serve
                    // both directions.
                    if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - initialY) >= threshold) {
                        // Set even with no listener, so no new pull starts until
                        // onRefreshComplete.
                        refreshing = true;
                        if (pullFromStart) {
                            headerIndicator.setText("正在刷新...");
                            if (onRefreshListener != null) {
                                onRefreshListener.onPullDownToRefresh(this);
                            }
                        } else if (onRefreshListener != null) {
                            onRefreshListener.onPullUpToRefresh(this);
                        }
                    } else {
                        // Hides the indicator for a pull that stopped short.
                        onRefreshComplete();
                    }
                }
                return true;
        }
        return false;
    }
}
