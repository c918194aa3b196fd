/*
 * Extends ScrollView so the voice history can report scroll changes and reaching the bottom to one
 * listener, and turn fast vertical flings into swipe callbacks for another. Every touch goes first
 * to a GestureDetector, whose fling handler asks the swipe listener whether it uses the fling. A
 * fling the listener does not use falls through to normal scrolling. onScrollChanged reports every
 * scroll and also reports when the first child's bottom is in view. doFocusDown works out a scroll
 * target from a child view's bottom edge.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolling history of the voice agent (balloons and previews): tells when it reaches the bottom
 * or scrolls, and hands vertical swipes to a listener.
 */
public class VoiceHistoryScrollView extends ScrollView {
    /** Scrolling of the history. */
    public interface ScrollViewEventListener {
        void onBottom();

        void onScrollHistory();
    }

    /** Vertical swipes on the history; true when used. */
    public interface OnSwipeHistoryListener {
        boolean onSwipeUpHistory();

        boolean onSwipeDownHistory();
    }

    /**
     * Minimum vertical fling speed for a swipe, in pixels per second as GestureDetector reports
     * it.
     */
    private static final float SWIPE_MIN_VELOCITY = 1000f;

    private ScrollViewEventListener mScrollViewEventListener;
    private OnSwipeHistoryListener mOnSwipeHistoryListener;
    private final GestureDetector mGestureDetector;

    public VoiceHistoryScrollView(Context context) {
        this(context, null);
    }

    public VoiceHistoryScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when a swipe listener is set, the vertical speed is at least
                // SWIPE_MIN_VELOCITY, and it is more vertical than horizontal. For example,
                // velocityY -1500 with velocityX 400 passes, but velocityY 1500 with velocityX
                // 1800 does not.
                if (mOnSwipeHistoryListener == null || Math.abs(velocityY) < SWIPE_MIN_VELOCITY
                        || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                // Negative velocityY means the finger moved up; the listener's return value
                // decides whether the fling is used.
                return velocityY < 0 ? mOnSwipeHistoryListener.onSwipeUpHistory()
                        : mOnSwipeHistoryListener.onSwipeDownHistory();
            }
        });
    }

    public void setScrollViewEventListener(ScrollViewEventListener listener) {
        mScrollViewEventListener = listener;
    }

    public void setOnSwipeHistoryListener(OnSwipeHistoryListener listener) {
        mOnSwipeHistoryListener = listener;
    }

    /** Scrolls so that the view's bottom shows above the top of the touchable area. */
    public void doFocusDown(View view, int touchableAreaTop) {
        if (view == null) {
            return;
        }
        // Example: view bottom 2000, height 800, touchableAreaTop 300 gives target 1500. The
        // viewport then spans 1500 to 2300, so the view's bottom sits 300 px above the visible
        // bottom. A negative touchableAreaTop counts as 0, and a negative target is clamped to 0
        // when the content is short.
        int target = view.getBottom() - getHeight() + Math.max(0, touchableAreaTop);
        smoothScrollTo(0, Math.max(0, target));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector sees every event, DOWN included, so it can track the whole fling; when the
        // listener uses a fling, ScrollView does not get that final event.
        boolean swiped = mGestureDetector.onTouchEvent(ev);
        return swiped || super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollViewEventListener == null) {
            return;
        }
        mScrollViewEventListener.onScrollHistory();
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // The bottom is reached when the scroll offset plus the viewport height covers the child's
        // bottom, e.g. t 1200, height 800, child bottom 2000. onBottom fires again on each further
        // scroll change that stays at the bottom.
        if (child != null && t + getHeight() >= child.getBottom()) {
            mScrollViewEventListener.onBottom();
        }
    }
}
