package com.ixvano.android.mascot.mascot;

/**
 * There are actual processes which an animation for Mascot shows in this class.
 */
public class MascotParts {

    /**
     * Information of the animation for Mascot.
     */
    private final MascotPartsPatternControl mPatternControl;
    
    public enum Pattern {
        FIXED, NONE, RANDOM
    }
    
    public enum Direction {
        FRONT, LEFT, RIGHT
    }
    
    /**
     * Constructor to apply the pattern control of the Mascot.
     * @param movableWidth movable width for mascot parts.
     */
    public MascotParts(
            final int movableWidth) {
        MascotPartsLog.enter("MascotParts.MascotParts");
        mPatternControl = new MascotPartsPatternControl(movableWidth);
        MascotPartsLog.exit("MascotParts.MascotParts");
    }

    /**
     * Callback method to start the pattern control of the Mascot.
     * @param mascotPos initial position for mascot parts.
     * @param moveTimes times to move for mascot parts.
     * @param dispPopup set whether display popup.
     */
    public final void animationStart(
            final int mascotPos, 
            final int moveTimes,
             final boolean dispPopup) {
        MascotPartsLog.enter("MascotParts.animationStart");
        if (dispPopup) {
            MascotPartsLog.trace("MascotParts.animationStart: dispPopup is true");
            mPatternControl.start(mascotPos, moveTimes, 
                    mPatternControl.getMovableWidth());
        } else {
            MascotPartsLog.trace("MascotParts.animationStart: dispPopup is false");
            mPatternControl.start(mascotPos, moveTimes);
        }
        MascotPartsLog.exit("MascotParts.animationStart");
    }

    /**
     * Callback method to start the pattern control of the Mascot.
     * @param mascotPos initial position for mascot parts.
     * @param moveTimes times to move for mascot parts.
     * @param moveSteps steps of movement for mascot parts.
     */
    public final void animationStart(
            final int mascotPos,
            final int moveTimes,
             final int moveSteps) {
        MascotPartsLog.enter("MascotParts.animationStart");
        mPatternControl.start(mascotPos, moveTimes, moveSteps);
        MascotPartsLog.exit("MascotParts.animationStart");
    }

    /**
     * Callback method to start the pattern control of the Mascot.
     * @param animeKind mascot movement pattern.
     * @param mascotPos initial position for mascot parts.
     * @param moveTimes times to move for mascot parts.
     * @param moveSteps steps of movement for mascot parts.
     * @param animeFrameNum the number of frame of animation for mascot parts.
     * @param animeTime interval to move for mascot parts.
     */
    public final void animationStart(
            final Pattern animeKind,
            final int mascotPos, 
            final int moveTimes, 
            final int moveSteps, 
            final int animeFrameNum,
             final int animeTime) {
        MascotPartsLog.enter("MascotParts.animationStart");
        mPatternControl.start(animeKind, mascotPos, moveTimes, moveSteps,
                animeFrameNum, animeTime);
        MascotPartsLog.exit("MascotParts.animationStart");
    }

    /**
     * Callback method to start the pattern control of the mascot.
     * @param animeKind mascot movement pattern.
     * @param mascotPos initial position for mascot parts.
     * @param moveTimes times to move for mascot parts.
     * @param moveSteps steps of movement for mascot parts.
     * @param animeFrameNum the number of frame of animation for mascot parts.
     * @param animeTime interval to move for mascot parts.
     * @param moveRandomRange range of random move for mascot parts.
     */
    public final void animationStart(
            final Pattern animeKind,
            final int mascotPos, 
            final int moveTimes, 
            final int moveSteps, 
            final int animeFrameNum,
             final int animeTime, 
             final int moveRandomRange) {
        MascotPartsLog.enter("MascotParts.animationStart");
        mPatternControl.start(animeKind, mascotPos, moveTimes, moveSteps,
                animeFrameNum, animeTime, moveRandomRange);
        MascotPartsLog.exit("MascotParts.animationStart");
    }

    /**
     * Callback method to the next screen update.
     */
    public final void next() {
        MascotPartsLog.enter("MascotParts.next");
        if (mPatternControl.isEnd()) {
            MascotPartsLog.trace("MascotParts.next: animation is end");
        } else {
            mPatternControl.next();
            MascotPartsLog.exit("MascotParts.next");
        }
    }

    /**
     * Checks whether the animation has finished.
     * @return true if the animation has finished.
     */
    public final boolean isEnd() {
        return mPatternControl.isEnd();
    }

    /**
     * Get an index of the frame indicated now.
     * @return an index of the frame indicated.
     */
    public final int getAnimeFrameIndex() {
        return mPatternControl.getAnimeFrameIndex();
    }

    /**
     * Get a current position for mascot parts.
     * @return position in the current.
     */
    public final int getPosition() {
        return mPatternControl.getPosition();
    }

    /**
     * Set a position for mascot parts.
     * @param mascotPos position.
     */
    public final void setPosition(
            final int mascotPos) {
        mPatternControl.setPosition(mascotPos);
    }

    /**
     * Get direction for mascot parts.
     * @return direction.
     */
    public final Direction getDirection() {
        return mPatternControl.getDirection();
    }
}
