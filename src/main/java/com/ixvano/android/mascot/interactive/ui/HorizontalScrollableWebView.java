/*
 * Keeps horizontal drags with the WebView while letting vertical drags go to the parent. On down
 * it records the touch point, and on each move it compares horizontal and vertical distance since
 * the previous event, asking the parent not to intercept when horizontal movement is larger. Up or
 * cancel releases that request. Every event also goes to a GestureDetector, whose single-tap
 * callback forwards to the registered WebViewClickListener, and long clicks are blocked by
 * performLongClick returning false.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 水平スクロール可能なWebViewクラス.<br>
 */
public class HorizontalScrollableWebView extends CustomWebView {
    // region 定数
    private static final String TAG = "";
    private static final boolean UI_LOG = false;


    // endregion 定数

    // region フィールド変数
    private float mLastX;
    private float mLastY;
    private boolean mScrollDisable = false;
    private boolean isScrolling = false;
    protected GestureDetector mGestureDetector;

    protected WebViewClickListener mWebViewClickListener;

    /**
     * Returns mScrollDisable, which an OnLongClickListener reports as whether the long click was
     * consumed.
     */
    private OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            try {
                return mScrollDisable;
            } catch (ArrayOutOfBoundsException ignore) {
                // NOP
                return false;
            }
        }
    };

    //endregion フィールド変数


    // region コンストラクタ

    /**
     * Constructor.<br>
     */
    public HorizontalScrollableWebView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the long-click listener installed; calling setMotionEventDisable(false)
        // removes it again.
        setMotionEventDisable(true);
        // Single taps recognised by the detector call onClick, while other gestures keep the
        // detector's default handling.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                try {
                    onClick();
                    return super.onSingleTapUp(e);
                } catch (ArrayOutOfBoundsException ignore) {
                    // NOP
                    return false;
                }
            }
        });
    }
    // endregion コンストラクタ

    // region メソッド

    /**
     * タップイベントを取得する.<br>
     *
     **/
    public void onClick() {
        // Nothing happens until setWebViewClickListener has supplied a listener.
        if (mWebViewClickListener != null) {
            mWebViewClickListener.onWebViewClick();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float lastX = (Integer.parseInt("0") != 0 ? 1.0f : event.getX());
                if (Integer.parseInt("0") == 0) {
                    isScrolling = true;
                }
                // The down position is the starting point for the first move's distance, and the
                // scrolling flag turns on direction checks until up or cancel.
                mLastX = lastX;
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScrolling) {
                    float diffX = (Integer.parseInt("0") != 0 ? 1 : event.getX() - mLastX);
                    float diffY = (Integer.parseInt("0") != 0 ? 1 : event.getY() - mLastY);
                    // Moving 30 px right and 10 px down gives 30 > 10, so the parent may not take
                    // the gesture. Moving 10 right and 30 down, or equal distances, lets the
                    // parent intercept.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // Distances are measured from the previous move rather than the down point, so
                    // the direction is decided again on every step.
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isScrolling = false;
                // Withdraws the disallow request so the parent can intercept the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        if (Integer.parseInt("0") == 0) {
            // The detector sees every event before the WebView's own handling, whose result is
            // what gets returned.
            mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public final void setMotionEventDisable(boolean motionEventDisable) {
        try {
            mScrollDisable = motionEventDisable;
            if (mScrollDisable) {
                setOnLongClickListener(mLongClickListener);
            } else {
                setOnLongClickListener(null);
            }
        } catch (ArrayOutOfBoundsException ignore) {
            // NOP
        }
    }

    public void setWebViewClickListener(WebViewClickListener webViewClickListener) {
        try {
            mWebViewClickListener = webViewClickListener;
        } catch (ArrayOutOfBoundsException ignore) {
            // NOP
        }
    }

    @Override
    public final boolean performLongClick() {
        // Returns false without calling the superclass, so a long click performed through this
        // method does nothing and reports that it was not handled.
        return false;
    }

    /**
     * Inside this class the simple name ArrayOutOfBoundsException refers to this nested type, and
     * the catch clauses here catch only it.
     */
    public static class ArrayOutOfBoundsException extends RuntimeException {
    }

    // endregion メソッド


    /**
     * コールバックするインターフェース.<br>
     */
    public interface WebViewClickListener {
        /**
         * WebViewをクリックすると出現するコールバック.<br>
         */
        void onWebViewClick();
    }
}
