package com.ixvano.android.mascot.mascot;

public class MascotPartsMoveControl {

    /**
     * Execution number of using for animation drawing.
     */
    private int mAnimeFrameNum;
    
    /**
     * Index frame which is drawing now.
     */
    private int mAnimeFrameIndex;
    
    /**
     * Frequency of movement.
     */
    private int mMovingFrequency;
    
    /**
     * Steps to move for mascot.
     */
    private int mMoveSteps;
    
    /**
     * This is used when movement is limited.
     */
    private final int mMovableWidth;
    
    /**
     * Mascot's direction.
     */
    private MascotParts.Direction mDirection;
    
    /**
     * Current position in display.
     */
    private int mPosition;
    
    /**
     * 
     * Constructor to initialize.
     *
     * @param movableWidth width of allowing move for mascot parts.
     */
    public MascotPartsMoveControl(
            final int movableWidth) {
        MascotPartsLog.enter("MascotPartsMoveControl.MascotPartsMoveControl");
        
        MascotPartsLog.debug("movableWidth:" + movableWidth);
        mDirection = MascotParts.Direction.FRONT;
        mPosition = 0;
        mMovableWidth = movableWidth;
        mAnimeFrameNum = 0;
        mAnimeFrameIndex = 0;
        mMovingFrequency = 0;
        mMoveSteps = 0;
        
        MascotPartsLog.exit("MascotPartsMoveControl.MascotPartsMoveControl");
    }

    /**
     * Start control of animation. 
     * @param mascotPos initial position for mascot parts.
     * @param direction direction of movement for mascot parts.
     * @param animeFrameNum the number of frame for mascot parts animation.
     * @param moveTimes times to move for mascot parts.
     * @param moveSteps step of movement for mascot parts.
     */
    public void start(
            final int mascotPos, 
            final MascotParts.Direction direction, 
            final int animeFrameNum, 
            final int moveTimes, 
            final int moveSteps) {
        MascotPartsLog.enter("MascotPartsMoveControl.start");
        
        MascotPartsLog.debug("direction    :" + direction);
        MascotPartsLog.debug("animeFrameNum:" + animeFrameNum);
        MascotPartsLog.debug("moveTimes    :" + moveTimes);
        MascotPartsLog.debug("moveSteps    :" + moveSteps);
        
        mDirection = direction;
        
        mAnimeFrameNum = animeFrameNum;
        mAnimeFrameIndex = 0;
        
        if (mascotPos < 0) {
            mPosition = 0;
        } else {
            if (mascotPos < mMovableWidth) {
                MascotPartsLog.trace("MascotPartsMoveControl.start: mascotPos is larger than mMovableWidth");
                mPosition = mascotPos;
            } else {
                MascotPartsLog.trace("MascotPartsMoveControl.start: mascotPos is as mMovableWidth or less");
                mPosition = mMovableWidth;
            }
        }
        mMovingFrequency = moveTimes;
        
        mMoveSteps = moveSteps;
        
        MascotPartsLog.exit("MascotPartsMoveControl.start");
    }
    
    /**
     * Processing of frame shifting for next frame.
     */
    public void next() {
        MascotPartsLog.enter("MascotPartsMoveControl.next");
        
        mAnimeFrameIndex++;
        if (mAnimeFrameIndex >= mAnimeFrameNum) {
            MascotPartsLog.trace("MascotPartsMoveControl.start: mAnimeFrameIndex is mAnimeFrameNum");
            mAnimeFrameIndex = 0;
        }
        
        if (mDirection == MascotParts.Direction.RIGHT) {
            MascotPartsLog.trace("MascotPartsMoveControl.start: mDirection is RIGHT");
            if (isEnd() == false) {
                MascotPartsLog.trace("MascotPartsMoveControl.start: The right movement doesn't end");
                mPosition += mMoveSteps;
                if (mMovableWidth < mPosition) {
                    MascotPartsLog.trace("MascotPartsMoveControl.start: mPosition is larger than mMovableWidth");
                    mPosition = mMovableWidth;
                }
            }
        } else if (mDirection == MascotParts.Direction.LEFT) {
            MascotPartsLog.trace("MascotPartsMoveControl.start: mDirection is LEFT");
            if (isEnd() == false) {
                MascotPartsLog.trace("MascotPartsMoveControl.start: The left movement doesn't end");
                mPosition -= mMoveSteps;
                if (mPosition < 0) {
                    MascotPartsLog.trace("MascotPartsMoveControl.start: mPosition is leeser than 0");
                    mPosition = 0;
                }
            }
        } else {
            MascotPartsLog.trace("MascotPartsMoveControl. direction is front");
        }
        
        if (mMovingFrequency > 0) {
            MascotPartsLog.trace("MascotPartsMoveControl.start: mMovingFrequency is leeser than 0");
            mMovingFrequency--;
        }
        
        MascotPartsLog.exit("MascotPartsMoveControl.next");
    }

    /**
     * Get width in which mascot can move.
     * @return width for movement.
     */
    public final int getMovableWidth() {
        return mMovableWidth;
    }

    /**
     * Get position in the current for mascot parts.
     * @return position in the current.
     */
    public final int getPosition() {
        return mPosition;
    }

    /**
     * Set position for mascot parts.
     * @param position position of mascot parts.
     */
    public final void setPosition(
            final int position) {
        mPosition = position;
    }

    /**
     * Get an index of the frame indicated now.
     * @return an index of the frame indicated.
     */
    public final int getAnimeFrameIndex() {
        return mAnimeFrameIndex;
    }

    /**
     * Get direction of movement.
     * @return direction for parts.
     */
    public final MascotParts.Direction getDirection() {
        return mDirection;
    }

    /**
     * Get a steps of movement.
     * @return steps for movement parts.
     */
    public final int getMoveSteps() {
        return mMoveSteps;
    }
    
    /**
     * Callback method checks whether there is end.
     * @return true finished.
     */
    public boolean isEnd() {
        boolean ret = true;
        MascotPartsLog.enter("MascotPartsMoveControl.isEnd");
        
        if (mDirection == MascotParts.Direction.RIGHT) {
            MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mDirection is RIGHT");
            if (mMovableWidth <= mPosition) {
                MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mPosition is larger or equal mMovableWidth. return true");
                ret = true;
                
                MascotPartsLog.exit("MascotPartsMoveControl.isEnd");
                return ret;
            }
        } else if (mDirection == MascotParts.Direction.LEFT) {
            MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mDirection is LEFT");
            if (mPosition <= 0) {
                MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mPosition is less or equal 0. return true");
                ret = true;
                
                MascotPartsLog.exit("MascotPartsMoveControl.isEnd");
                return ret;
            }
        } else {
            MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mDirection is FRONT");
        }
        
        if (mMovingFrequency == 0) {
            MascotPartsLog.trace("MascotPartsMoveControl.isEnd: mMovingFrequency is 0. return true");
            ret = true;
        } else {
            MascotPartsLog.trace("MascotPartsMoveControl.isEnd: Is is posible to move. return false");
            ret = false;
        }
        
        MascotPartsLog.exit("MascotPartsMoveControl.isEnd");
        
        return ret;
    }
}
