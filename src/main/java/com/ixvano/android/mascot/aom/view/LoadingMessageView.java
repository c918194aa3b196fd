/*
 * A TextView whose touch events go to the standard TextView handling until startTouchGesture is
 * called. After that call they go to a SimpleGestureDetector that uses this view as its listener.
 * Every gesture callback here returns false or does nothing.
 */
package com.ixvano.android.mascot.aom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixvano.android.mascot.chara.view.SimpleGestureDetector;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;

public class LoadingMessageView extends TextView implements SimpleGestureDetector.OnSimpleGestureListener {
    /**
     * Null until startTouchGesture runs; onTouchEvent checks it to choose between the detector and
     * TextView handling.
     */
    private SimpleGestureDetector mSimpleGestureDetector;

    public LoadingMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadingMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingMessageView(Context context) {
        super(context);
    }

    /**
     * Once the detector exists, its result is returned and super.onTouchEvent is not called, so
     * default TextView touch handling no longer runs.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.mSimpleGestureDetector == null) {
                return super.onTouchEvent(event);
            }
            return this.mSimpleGestureDetector.onTouchEvent(event);
        } catch (LoadingMessageView$ArrayOutOfBoundsException e) {
            // The caught exception is reported as an unhandled touch.
            return false;
        }
    }

    /**
     * Each call replaces any earlier detector with a new one built from this view's context.
     */
    public final void startTouchGesture(TranslateControlInterface translateControlAgent) {
        try {
            this.mSimpleGestureDetector = new SimpleGestureDetector(getContext());
            this.mSimpleGestureDetector.setOnSimpleGestureListener(this);
        } catch (LoadingMessageView$ArrayOutOfBoundsException e) {
        }
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public final boolean onScrollEnd(MotionEvent motionevent1, MotionEvent motionevent2, float f, float f1) {
        return false;
    }

    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return false;
    }

    public final boolean onDown(MotionEvent motionevent) {
        return false;
    }

    public void notifyReset() {
    }

    public void onShowPress(MotionEvent motionevent) {
    }

    public void onLongPress(MotionEvent motionevent) {
    }

    public void onScrollStart(MotionEvent motionevent) {
    }

    public final boolean onSingleTapUp(MotionEvent motionevent) {
        return false;
    }
}
