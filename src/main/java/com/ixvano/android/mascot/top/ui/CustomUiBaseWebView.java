package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvano.android.mascot.frameworks.view.DAgentWebView;

public class CustomUiBaseWebView extends DAgentWebView {

    private static final String CLASS = "CustomUiBaseWebView";
    private static final boolean DEBUG = false;
    private int mScrollState;
    private int mPreviousScrollY;
    public static final int NOT_CHANGED = 0;
    public static final int TOUCH_BOTTOM = 1;
    static final int SCROLL_UP = 2;
    private OnOverScrolledListener mOnOverScrolledCallback;

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public CustomUiBaseWebView(final Context context,
                               final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Get ScrollState
     *
     * @return mScrollState
     */
    public int getScrollState() {
        return mScrollState;
    }

    /**
     * Get the vertical scroll of WebView
     *
     * @return : true -- Scrollable vertical scroll, false -- Not scrollable vertical scroll.
     */
    public boolean isWebViewVerticalScroll() {
        return computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    /**
     * Callback : overScrolled
     *
     * @param scrollX
     * @param scrollY
     * @param clampedX
     * @param clampedY
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        mScrollState = NOT_CHANGED;

        if (isWebViewVerticalScroll()) {
            if (clampedY && scrollY != 0) {
                mScrollState = TOUCH_BOTTOM;
            } else if (mPreviousScrollY > scrollY) {
                mScrollState = SCROLL_UP;
            }
        }

        mPreviousScrollY = scrollY;
        if (mOnOverScrolledCallback != null) {
            mOnOverScrolledCallback.onOverScrolledCallback(true);
        }
    }

    @Override
    public boolean performClick() {
        try {
            super.performClick();
            return true;
        } catch (final CustomUiBaseWebViewException e) {
            return false;
        }
    }


    public void setOnOverScrolledListener(OnOverScrolledListener listener) {
        try {
            mOnOverScrolledCallback = listener;
        } catch (final CustomUiBaseWebViewException e) {
        }
    }


    public interface OnOverScrolledListener {
        void onOverScrolledCallback(boolean isOverScrolled);
    }
}
