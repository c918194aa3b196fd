package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomUiBaseSwipeRefreshLayout extends SwipeRefreshLayout {
    // Define's
    private static final String CLASS = "";
    // Debug
    private static final boolean DEBUG = false;
    // PullToRefreshを実行可否
    private boolean mIsSwipeRefreshEnabled = true;

    /**
     * Constructor
     *
     * @param context Context
     */
    public CustomUiBaseSwipeRefreshLayout(final Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   attrs
     */
    public CustomUiBaseSwipeRefreshLayout(final Context context,
                                          final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the SwipeRefreshLayout status
     *
     * @param status Enable or Disable
     */
    public void setSwipeRefreshLayoutStatus(final boolean status) {
        mIsSwipeRefreshEnabled = status;
    }

    /**
     * Get current state of the SwipeRefreshLayout
     *
     * @return Enable or Disable
     */
    public boolean getSwipeRefreshLayoutStatus() {
        return mIsSwipeRefreshEnabled;
    }

    /**
     * Re-enables the swipe refresh when a touch starts
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 押下した時に再設定する
            setSwipeRefreshLayoutStatus(true);
        }

        return super.onInterceptTouchEvent(ev);
    }
}
