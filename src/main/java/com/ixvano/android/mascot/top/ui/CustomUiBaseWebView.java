package com.ixvano.android.mascot.top.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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


    /** Query parameter by which a page asks to be shown in the browser instead of this view. */
    static final String EXTERNAL_PARAMETER = "external";

    /**
     * A page whose URL carries {@code external=true} (or 1) is not shown here: loading stops and the
     * URL goes to the browser.
     *
     * @return true if the page was handed to the browser
     */
    public boolean checkExternalParameter(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        String value = uri.getQueryParameter(EXTERNAL_PARAMETER);
        if (!"true".equalsIgnoreCase(value) && !"1".equals(value)) {
            return false;
        }
        stopLoading();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    public interface OnOverScrolledListener {
        void onOverScrolledCallback(boolean isOverScrolled);
    }
}
