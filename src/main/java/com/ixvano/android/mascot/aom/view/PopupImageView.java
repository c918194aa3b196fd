/*
 * Image view inside a popup that turns gestures into one of three results: moving the popup
 * through the inherited mTranslateControlAgent, switching the popup's size, or notifying a
 * PopupListener. mScrollStatus tracks the current drag. onScroll picks the mode on the first
 * scroll event, and onScrollEnd, onFling or finishTranslation act on that mode and reset it to
 * idle. The inherited execEvacuating and execEvacuated calls are made from the time-checked
 * helpers only after a gesture has lasted 150 ms. setParentView must run before gestures arrive,
 * because several handlers use the popup view.
 */
package com.ixvano.android.mascot.aom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvano.android.mascot.chara.view.ImageBaseView;

public class PopupImageView extends ImageBaseView {
    /**
     * A swipe must cover more than this fraction of the view width to resize the popup, as tested
     * in onScrollEnd.
     */
    private static final float CHANGING_THRESHOLD = 0.5f;
    /**
     * Equals pi/6 radians (30 degrees); a gesture whose atan(|dy|/|dx|) is below it counts as
     * horizontal.
     */
    private static final double HORIZONTAL_THRESHOLD = 0.5235987755982988d;
    /**
     * Values of mScrollStatus: 0 idle, 1 horizontal size swipe, 2 dragging the popup.
     */
    private static final int SCROLL_CHANGING = 1;
    private static final int SCROLL_IDLE = 0;
    private static final int SCROLL_MOVING = 2;
    private static final int SKIP_EVACUATING_TIME = 150;
    private PopupView mAbsPopupView;
    /**
     * Stays true while the drag is under 150 ms, so onScroll keeps retrying execEvacuating.
     */
    private boolean mIsSkipEvacuating = false;
    private PopupListener mPopupListener;
    private int mScrollStatus = 0;

    public PopupImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PopupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupImageView(Context context) {
        super(context);
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        try {
            if (this.mScrollStatus == 0) {
                // Float division: dx 0 gives infinity and pi/2, so the scroll counts as a move;
                // 0/0 gives NaN, which fails the < test and also counts as a move; dx 10, dy 3
                // gives 0.29, which is horizontal.
                double angle = Math.atan((double) (Math.abs(distanceY) / Math.abs(distanceX)));
                // A mostly horizontal scroll on the large popup switches the popup size
                if (!this.mAbsPopupView.isSmallPopup() && angle < 0.5235987755982988d) {
                    this.mScrollStatus = 1;
                    return true;
                }
                // Move mode: begin a translation anchored at the first event, then move to the
                // current one.
                this.mScrollStatus = 2;
                this.mIsSkipEvacuating = execEvacuating(e1, e2);
                this.mTranslateControlAgent.startTranslation(e1, this, this);
                this.mTranslateControlAgent.translateTo(e1, e2);
                return true;
            } else if (this.mScrollStatus == 1) {
                // A size swipe consumes scrolls without moving; the decision waits for
                // onScrollEnd.
                return true;
            } else {
                if (this.mScrollStatus == 2) {
                    if (this.mIsSkipEvacuating) {
                        this.mIsSkipEvacuating = execEvacuating(e1, e2);
                    }
                    this.mTranslateControlAgent.translateTo(e1, e2);
                    return true;
                }
            }
        } catch (PopupImageView$ParseException e) {
        }
        return false;
    }

    /**
     * On the small popup, a tap resets the translate position and calls setPopupSize(false); on
     * the large popup it goes to the listener if one is set. The tap is consumed either way.
     */
    public final boolean onSingleTapUp(MotionEvent e) {
        if (this.mAbsPopupView.isSmallPopup()) {
            this.mTranslateControlAgent.setTranslatePosition(Integer.MIN_VALUE, Integer.MIN_VALUE, false);
            this.mAbsPopupView.setPopupSize(false);
        } else if (this.mPopupListener != null) {
            this.mPopupListener.onPopupSingleTap();
        }
        return true;
    }

    public final boolean onScrollEnd(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The status is read and reset before branching, so every branch leaves the view idle.
        int i = this.mScrollStatus;
        this.mScrollStatus = 0;
        if (i == 1) {
            float threshold = (float) getWidth();
            float move = e2.getRawX() - e1.getRawX();
            // A zero width would make the ratio undefined, so the swipe is dropped.
            if (threshold == 0.0f) {
                return false;
            }
            // Resize the popup once the swipe covers more than half of the view width
            if (move / threshold > 0.5f) {
                this.mTranslateControlAgent.setTranslatePosition(Integer.MIN_VALUE, Integer.MIN_VALUE, false);
                // The ratio test needs move > 0, so this value is true whenever it runs; for
                // example, width 400 and move 250 give 0.625, while move -250 changes nothing.
                boolean slideLarge = move > 0.0f;
                this.mAbsPopupView.setPopupSize(slideLarge);
            }
            return true;
        } else if (i == 2) {
            // The final translateTo uses the lift event, so the popup lands where the finger left
            // it.
            this.mTranslateControlAgent.translateTo(e1, e2);
            this.mTranslateControlAgent.endTranslation();
            // Unlike onFling, this finishes evacuation without the 150 ms check.
            execEvacuated();
            return true;
        } else {
            return false;
        }
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling ends any drag in progress before its direction is judged.
        if (this.mScrollStatus == 2) {
            this.mTranslateControlAgent.endTranslation();
        }
        this.mScrollStatus = 0;
        double angle = Math.atan((double) (Math.abs(velocityY) / Math.abs(velocityX)));
        boolean smallPopup = this.mAbsPopupView.isSmallPopup();
        float slideVelocityX = velocityX;
        // The sign flip lets one test cover both sizes: a leftward fling on the small popup or a
        // rightward fling on the large popup counts as a size change.
        if (!smallPopup) {
            slideVelocityX = -slideVelocityX;
        }
        if (slideVelocityX < 0.0f) {
            if (angle < 0.5235987755982988d) {
                execEvacuated(e1, e2);
                this.mTranslateControlAgent.setTranslatePosition(Integer.MIN_VALUE, Integer.MIN_VALUE, false);
                this.mAbsPopupView.setPopupSize(!smallPopup);
                return true;
            }
        } else if (!smallPopup && angle < 0.5235987755982988d) {
            execEvacuated(e1, e2);
            this.mTranslateControlAgent.setTranslatePosition(Integer.MIN_VALUE, Integer.MIN_VALUE, false);
            if (this.mPopupListener != null) {
                this.mPopupListener.onFlingToRemove();
            }
            return true;
        }
        // All other flings go to the translate control, and evacuation starts only when that call
        // returns true.
        if (this.mTranslateControlAgent.fling(e2, velocityX, velocityY, this)) {
            execEvacuating();
        }
        return true;
    }

    /**
     * Mirrors the tap on the small popup; on the large popup it calls onPopupLongPress and ignores
     * the boolean it returns.
     */
    public final void onLongPress(MotionEvent e) {
        if (this.mAbsPopupView.isSmallPopup()) {
            this.mTranslateControlAgent.setTranslatePosition(Integer.MIN_VALUE, Integer.MIN_VALUE, false);
            this.mAbsPopupView.setPopupSize(false);
        } else if (this.mPopupListener != null) {
            this.mPopupListener.onPopupLongPress();
        }
    }

    public final boolean onDown(MotionEvent e) {
        try {
            super.onDown(e);
            return true;
        } catch (PopupImageView$ParseException e2) {
            return false;
        }
    }

    public final void setParentView(PopupView absPopupView) {
        try {
            this.mAbsPopupView = absPopupView;
        } catch (PopupImageView$ParseException e) {
        }
    }

    public final void setPopupListener(PopupListener popupListener) {
        try {
            this.mPopupListener = popupListener;
        } catch (PopupImageView$ParseException e) {
        }
    }

    // Returns true while the gesture is still too short to start evacuating
    private boolean execEvacuating(MotionEvent e1, MotionEvent e2) {
        // abs covers events in either order; a 120 ms span returns true so the next scroll
        // retries, and a 200 ms span starts evacuating and returns false.
        long span = e2.getEventTime() - e1.getEventTime();
        if (Math.abs(span) < 150) {
            return true;
        }
        execEvacuating();
        return false;
    }

    /**
     * Finishes evacuation only for gestures of at least 150 ms, the same limit execEvacuating uses
     * to start it.
     */
    private void execEvacuated(MotionEvent e1, MotionEvent e2) {
        long currentTimeSpan = e2.getEventTime() - e1.getEventTime();
        if (Math.abs(currentTimeSpan) >= 150) {
            execEvacuated();
        }
    }

    /**
     * Runs the superclass finishTranslation first. A drag in progress then goes through this
     * class's finishTranslation, which runs the superclass version again and finishes evacuation;
     * otherwise finishFling runs.
     */
    public final void finishAll() {
        try {
            super.finishTranslation();
            if (this.mScrollStatus == 2) {
                finishTranslation();
            } else {
                finishFling();
            }
        } catch (PopupImageView$ParseException e) {
        }
    }

    /**
     * The status is read and cleared together, so evacuation finishes only if a drag was in
     * progress.
     */
    public final void finishTranslation() {
        super.finishTranslation();
        int status = this.mScrollStatus;
        this.mScrollStatus = 0;
        if (status == 2) {
            execEvacuated();
        }
    }

    public final void finishFling() {
        execEvacuated();
    }

    /**
     * Each new scroll starts idle, so the first onScroll decides again between a swipe and a move.
     */
    public final void onScrollStart(MotionEvent e) {
        try {
            this.mScrollStatus = 0;
            this.mIsSkipEvacuating = false;
        } catch (PopupImageView$ParseException e2) {
        }
    }
}
