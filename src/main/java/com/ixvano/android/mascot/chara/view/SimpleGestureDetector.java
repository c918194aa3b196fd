/*
 * Wraps an Android GestureDetector and forwards its callbacks to an OnSimpleGestureListener. It
 * also adds scroll start, scroll end and reset events. onTouchEvent feeds the detector a copy of
 * each event moved to raw screen coordinates, while the listener gets the original event or the
 * stored down event. A touch mode of rest, down or scroll drives the extra callbacks through
 * setTouchMode. abort stops every listener callback until the next onDown clears the flag.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SimpleGestureDetector implements GestureDetector.OnGestureListener
{
    /**
     * Only changes out of TOUCH_MODE_DOWN cause callbacks in setTouchMode.
     */
    private static final int TOUCH_MODE_REST   =  -1;
    private static final int TOUCH_MODE_DOWN   =   0;
    private static final int TOUCH_MODE_SCROLL =   1;

    private Context mContext;
    private GestureDetector mGestureDetector;
    private int mTouchMode = TOUCH_MODE_REST;
    /**
     * Copy of the latest ACTION_DOWN, owned here and recycled when replaced. Delayed callbacks
     * such as long press use it, because mNowReference is null outside onTouchEvent.
     */
    private MotionEvent mCurrentDownEvent;
    /**
     * The untranslated event being handled, set only while onTouchEvent runs.
     */
    private MotionEvent mNowReference;
    /**
     * Raw position of the last scroll step, or of the down event before any scroll; onScrollEnd
     * measures from here.
     */
    private float mLastScrollRawX;
    private float mLastScrollRawY;
    /**
     * Starts true, so no callback reaches the listener before the first onDown clears it.
     */
    private boolean mIsAbort = true;

    public interface OnSimpleGestureListener extends GestureDetector.OnGestureListener
    {
        boolean onScrollEnd(MotionEvent e1, MotionEvent e2, float dx, float dy);
        void onScrollStart(MotionEvent event);
        void notifyReset();
    }

    private OnSimpleGestureListener mOnSimpleGestureListener   = null;

    public SimpleGestureDetector(Context context)
    {
        super();
        mContext = context;
        // A null handler makes the detector post its delayed press messages on the calling
        // thread's Looper.
        mGestureDetector =
            new GestureDetector(mContext, this, null, true);
    }

    @Override
    public final boolean onDown(MotionEvent event)
    {
        boolean methodCallResult = false;
        try {
            // Clearing the flag here turns callbacks back on for the new gesture. This runs inside
            // the detector's ACTION_DOWN handling, before onTouchEvent stores the new down copy.
            mIsAbort = false;
            setTouchMode( TOUCH_MODE_DOWN );

            if( mIsAbort == false && mOnSimpleGestureListener != null ) {
                methodCallResult = mOnSimpleGestureListener.onDown( mNowReference );
            }
        }
        catch( final GestureDetectorException e ) {
            ;
        }

        return( methodCallResult );
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
        final float velocityX, final float velocityY)
    {
        boolean methodCallResult = false;

        // Setting rest here means the ACTION_UP branch of onTouchEvent later finds rest, so a
        // fling and onScrollEnd never both fire in one gesture.
        setTouchMode( TOUCH_MODE_REST );
        if( mIsAbort == false && mOnSimpleGestureListener != null ) {
            methodCallResult =
                mOnSimpleGestureListener.onFling(mCurrentDownEvent,
                    mNowReference, velocityX, velocityY);
        }

        return( methodCallResult );
    }

    @Override
    public final void onLongPress(MotionEvent event)
    {
        if( mIsAbort == false && mOnSimpleGestureListener != null ) {
            mOnSimpleGestureListener.onLongPress(mCurrentDownEvent);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                                  float dx, float dy)
    {
        boolean methodCallResult = false;

        setTouchMode( TOUCH_MODE_SCROLL );
        if( mIsAbort == false && mOnSimpleGestureListener != null ) {
            // Storing this step's raw point makes onScrollEnd report only the movement after the
            // last scroll step.
            mLastScrollRawX = mNowReference.getRawX();
            mLastScrollRawY = mNowReference.getRawY();

            // The distances are negated so positive values follow the finger, because the detector
            // gives the previous position minus the current one.
            methodCallResult =
                mOnSimpleGestureListener.onScroll(mCurrentDownEvent,
                    mNowReference, -dx, -dy);
        }
        return( methodCallResult );
    }

    @Override
    public final void onShowPress(MotionEvent event)
    {
        try {
            if( mIsAbort == false && mOnSimpleGestureListener != null ) {
                mOnSimpleGestureListener.onShowPress( mCurrentDownEvent );
            }
        }
        catch( final GestureDetectorException e ) {
            ;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event)
    {
        boolean methodCallResult = false;

        try {
            // A tap from down to rest sends notifyReset here, and the ACTION_UP branch then finds
            // rest and sends nothing more.
            setTouchMode( TOUCH_MODE_REST );

            if( mIsAbort == false && mOnSimpleGestureListener != null ) {
                methodCallResult = mOnSimpleGestureListener.onSingleTapUp( mNowReference );
            }
        }
        catch( final GestureDetectorException e ) {
            ;
        }

        return( methodCallResult );
    }

    public final boolean onTouchEvent( final MotionEvent event )
    {
        mNowReference = event;

        MotionEvent   motionEvent       = null;
        boolean detectorResult      = true;
        boolean methodCallResult    = false;

        // The detector works in screen coordinates, so its distances do not depend on where the
        // view sits.
        motionEvent = makeRawMotionEvent( event );
        detectorResult = mGestureDetector.onTouchEvent( motionEvent );

        // The copy is recycled as soon as the detector returns.
        motionEvent.recycle();

        // This runs after the detector, so onDown sees the previous down copy, and scroll end is
        // judged after any fling or tap has already set rest.
        switch( event.getAction() & MotionEvent.ACTION_MASK )
        {
            case MotionEvent.ACTION_DOWN: {
                if( mCurrentDownEvent != null ) {
                    mCurrentDownEvent.recycle();
                }

                mCurrentDownEvent = MotionEvent.obtain( event );

                mLastScrollRawX = mCurrentDownEvent.getRawX();
                mLastScrollRawY = mCurrentDownEvent.getRawY();

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                // The mode is read before the reset, which would lose it. For example, if the last
                // scroll rawX was 100 and the up rawX is 112, onScrollEnd gets dx 12.
                int   tempCurrentMode = mTouchMode;
                setTouchMode( TOUCH_MODE_REST );
                if( tempCurrentMode == TOUCH_MODE_SCROLL && mIsAbort == false && mOnSimpleGestureListener != null ) {
                    float dx = event.getRawX() - mLastScrollRawX;
                    float dy = event.getRawY() - mLastScrollRawY;
                    methodCallResult = mOnSimpleGestureListener.onScrollEnd(mCurrentDownEvent, event, dx, dy);
                }
                break;
            }
        }

        mNowReference = null;
        // True if either the listener's scroll end or the detector used the event.
        return( methodCallResult || detectorResult );
    }

    /**
     * Down to rest means the press ended without a drag; down to scroll means a drag began and
     * onScrollStart gets the down copy.
     */
    private void setTouchMode(int mode) {
        int   lastMode = mTouchMode;
        mTouchMode = mode;

        if( lastMode == TOUCH_MODE_DOWN ) {
            if( mode == TOUCH_MODE_REST ) {
                if( mIsAbort == false && mOnSimpleGestureListener != null ) {
                    mOnSimpleGestureListener.notifyReset();
                }
            }
            else
            if( mode == TOUCH_MODE_SCROLL ) {
                if( mIsAbort == false && mOnSimpleGestureListener != null ) {
                    mOnSimpleGestureListener.onScrollStart( mCurrentDownEvent );
                }
            }
        }
    }

    // Copies the event with its location moved to raw screen coordinates.
    private MotionEvent makeRawMotionEvent( final MotionEvent event )
    {
        MotionEvent rval = null;

        try {
            rval = MotionEvent.obtain( event );
            rval.setLocation(event.getRawX(), event.getRawY());
        }
        catch( final GestureDetectorException e ) {
            rval = null;
        }

        return( rval );
    }

    /**
     * In the middle of a gesture, the stored down event's action is overwritten to CANCEL and fed
     * to the detector, which drops its pending press messages. The listener still gets notifyReset
     * even though the flag is now set.
     */
    public final void abort()
    {
        mIsAbort = true;

        if( mTouchMode != TOUCH_MODE_REST && mCurrentDownEvent != null ) {
            mCurrentDownEvent.setAction( MotionEvent.ACTION_CANCEL );
            mGestureDetector.onTouchEvent( mCurrentDownEvent );

            if( mOnSimpleGestureListener != null ) {
                mOnSimpleGestureListener.notifyReset();
            }
        }
    }

    public final void setOnSimpleGestureListener(OnSimpleGestureListener listener)
    {
        try  {
            mOnSimpleGestureListener = listener;
        }
        catch( final GestureDetectorException e ) {
            ;
        }
    }
}
