/*
 * Base ImageView for a mascot that passes touch input to a simple gesture detector and, when a
 * scale listener is set, to a ScaleGestureDetector, and that runs an evacuation cycle on a timer.
 * startTouchGesture must run first: it supplies the translate agent, mascot controller and content
 * manager and builds the detector and timer, which onDown, resetTouchGesture and the timer methods
 * then use without null checks. execEvacuated sends the EVACUATED event and arms the timer, and
 * when the timer fires finishEvacuate stops it and ends the event. execEvacuating,
 * notifyUpdateEvent and a touch that aborts a fling cancel the timer early. The gesture and scale
 * callbacks here do nothing or return false.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;

/**
 * マスコット画像のView基底クラス ジェスチャー取得を行う
 */
public class ImageBaseView extends ImageView implements SimpleGestureDetector.OnSimpleGestureListener,
        UtilityTimer.UtilityTimerListener, MascotTranslateCallback, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Id of the only timer entry, registered in startTouchGesture; onTimerEvent ignores any other
     * id.
     */
    protected static final int EVACUATED_TIMER_ID = 1;
    /**
     * Time value registered with UtilityTimer.addEntry for the evacuated entry.
     */
    private static final int EVACUATED_ANIMATION_TIME = 2000;

    private UtilityTimer mTimer;

    private SimpleGestureDetector mSimpleGestureDetector;

    /**
     * Checked first in onTouchEvent; while false, touches get only ImageView's own handling.
     */
    private boolean mIsEnableGesture;

    protected TranslateControlInterface mTranslateControlAgent;
    protected AbsMascotView mMascotController;
    protected MascotContentManager mDataProvider;
    /**
     * Set together with mGestureDetector in setScaleGestureListener; the detector is null whenever
     * this listener is null.
     */
    protected MascotAnimationControl.OnScaleGestureListener mScaleGestureListener = null;
    protected ScaleGestureDetector mGestureDetector;
    /**
     * Recomputed on every touch event: true while the event carries two or more pointers.
     */
    protected boolean mMultiTouch = false;
    protected boolean mPriority = false;

    private UserActivityListener mUserActivityListener = null;

    public ImageBaseView(final Context context) {
        super(context);
    }

    public ImageBaseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBaseView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a controller that is not drawing, evacuation ends at once instead of arming the timer.
     * A high-priority mascot returns before any event or timer. Without a controller, only the
     * timer starts.
     */
    public final void execEvacuated() {
        if (mMascotController != null) {
            if (!mMascotController.isDrawingMascot()) {
                finishEvacuate();
                return;
            }
            if (mTranslateControlAgent != null) {
                mTranslateControlAgent.savePositionIfNeeded();
            }

            // mDataProvider is used unchecked here because startTouchGesture sets it together with
            // the controller.
            if (!mDataProvider.isHighPriority(mMascotController.getNumber())) {
                mMascotController.execEvacuateEventData(Const.EVACUATED, this);
            } else {
                return;
            }
        }
        startEvacuatedTimer();
    }

    public final void execEvacuating() {
        // Cancels a pending evacuated timer so it cannot call finishEvacuate during the EVACUATING
        // event.
        stopEvacuatedTimer();
        if (mMascotController != null) {
            if (!mDataProvider.isHighPriority(mMascotController.getNumber())) {
                mMascotController.execEvacuateEventData(Const.EVACUATING, this);
            }
        }
    }

    @Override
    public void finishAll() {
        resetTouchGesture();
    }

    public final void finishEvacuate() {
        // Reached from the timer, from execEvacuated when the mascot is not drawn, and from onDown
        // after an aborted fling.
        stopEvacuatedTimer();
        if (mMascotController != null) {
            mMascotController.finishEvacuateEventData(this);
        }
    }

    @Override
    public void finishFling() {

    }

    @Override
    public void finishTranslation() {
        resetTouchGesture();
    }

    public final void notifyUpdateEvent(final String readSmStatus, final String downloadSmStatus, final View view) {
        // An update sent by this same view is ignored.
        if (view == this) {
            return;
        }

        // Movement is stopped only when neither status is EVACUATING; the timer and gesture reset
        // below run in every other case.
        if (!Const.EVACUATING.equals(readSmStatus) && !Const.EVACUATING.equals(downloadSmStatus)) {
            if (mTranslateControlAgent != null) {
                mTranslateControlAgent.abortFling();
                mTranslateControlAgent.endTranslation();
            }
        }

        stopEvacuatedTimer();

        resetTouchGesture();
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        if (mUserActivityListener != null) {
            mUserActivityListener.onUserActivity(1);
        }

        // The agent is used without a null check, so startTouchGesture must have supplied it
        // before touches arrive. When a running fling is aborted, gesture state and evacuation are
        // both cleared.
        boolean abort = mTranslateControlAgent.abortFling();
        if (abort) {
            resetTouchGesture();
            finishEvacuate();
        }
        return abort;
    }

    @Override
    public boolean onFling(final MotionEvent event1, final MotionEvent event2, final float velocityX, final float velocityY) {
        return false;
    }

    public void onEvacuatedTimerEvent() {
        finishEvacuate();
    }

    @Override
    public final void onTimerEvent(final int timerId) {
        if (timerId == EVACUATED_TIMER_ID) {
            onEvacuatedTimerEvent();
        }
    }

    @Override
    public final void onPreSettingTimer(final int timerId) {

    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // ImageView's result is taken first. With no scale detector, a true result here skips the
        // simple detector because of the short-circuit at the end.
        boolean handled = super.onTouchEvent(motionEvent);

        if (!mIsEnableGesture) {
            return handled;
        }

        if (mSimpleGestureDetector == null) {
            return handled;
        }

        if (motionEvent.getPointerCount() >= 2) {
            mMultiTouch = true;
        } else {
            mMultiTouch = false;
        }

        // The scale detector sees every event, and its outcome replaces handled. For example, a
        // two-finger move sets mMultiTouch, handled becomes true and the simple detector is
        // skipped.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(motionEvent);
            handled = mMultiTouch || mGestureDetector.isInProgress();
        }

        return handled || (mSimpleGestureDetector.onTouchEvent(motionEvent));
    }

    public final void resetTouchGesture() {
        try {
            mSimpleGestureDetector.abort();
        } catch (ImageBaseViewException e) {
        }
    }

    public final void setEnableGesture(final boolean enableGesture) {
        try {
            mIsEnableGesture = enableGesture;
        } catch (ImageBaseViewException e) {
        }
    }

    public final void setScaleGestureListener(final MascotAnimationControl.OnScaleGestureListener scaleGestureListener) {
        try {
            mScaleGestureListener = scaleGestureListener;
            if (scaleGestureListener != null) {
                mGestureDetector = new ScaleGestureDetector(getContext(), this);
                // Quick scale (double-tap then drag) is turned off, so only two-finger pinches
                // reach the scale callbacks.
                mGestureDetector.setQuickScaleEnabled(false);
            } else {
                mGestureDetector = null;
            }
        } catch (ImageBaseViewException e) {
        }
    }

    public final void setUserActivityListener(final UserActivityListener userActivityListener) {
        try {
            mUserActivityListener = userActivityListener;
        } catch (ImageBaseViewException e) {
        }
    }

    @Override
    public void notifyReset() {
    }

    public final void startEvacuatedTimer() {
        try {
            mTimer.start(EVACUATED_TIMER_ID);
        } catch (ImageBaseViewException e) {
        }
    }

    /**
     * Replaces any previous detector and timer on each call. The timer is bound to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    public final void startTouchGesture(final TranslateControlInterface translateControlAgent, final AbsMascotView mascotController, final MascotContentManager dataProvider, final boolean enableGesture) {

        mTranslateControlAgent = translateControlAgent;
        mMascotController = mascotController;
        mIsEnableGesture = enableGesture;
        mDataProvider = dataProvider;

        mSimpleGestureDetector = new SimpleGestureDetector(getContext());
        mSimpleGestureDetector.setOnSimpleGestureListener(this);

        mTimer = new UtilityTimer(Looper.myLooper(), this);
        // Registers the evacuated entry that startEvacuatedTimer and stopEvacuatedTimer address by
        // EVACUATED_TIMER_ID.
        mTimer.addEntry(EVACUATED_ANIMATION_TIME, 2, EVACUATED_TIMER_ID, null);
    }

    public final void stopEvacuatedTimer() {
        try {
            mTimer.stop(EVACUATED_TIMER_ID);
        } catch (ImageBaseViewException e) {
        }
    }

    @Override
    public void onShowPress(final MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent event1, final MotionEvent event2, final float distanceX, final float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent motionEvent) {
    }

    @Override
    public void onScrollStart(final MotionEvent motionEvent) {
    }

    @Override
    public boolean onScrollEnd(final MotionEvent event1, final MotionEvent event2, final float distanceX, final float distanceY) {
        return false;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        // Returning false keeps ScaleGestureDetector from entering a scale, so isInProgress stays
        // false and onTouchEvent relies on mMultiTouch alone.
        return false;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
    }
}
