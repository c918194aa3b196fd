/*
 * Groups the three facing directions of one mascot animation, center, left and right, each holding
 * its own images and image names, plus an int reference counter. The constructor gives each
 * direction a fresh empty DataMascotDirection, and the setters ignore null, so the direction
 * getters never return null.
 */
package com.ixvano.android.mascot.chara.data.parser.data;

public class DataMascotAnimation {
    private DataMascotDirection mCenter;
    private DataMascotDirection mLeft;
    /**
     * Starts at 0; the only writer shown is setReferenceCounter, which stores the value unchecked.
     */
    private int mReferenceCounter;
    private DataMascotDirection mRight;

    public final DataMascotDirection getCenter() {
        return this.mCenter;
    }

    public final DataMascotDirection getLeft() {
        return this.mLeft;
    }

    public final int getReferenceCounter() {
        return this.mReferenceCounter;
    }

    public final DataMascotDirection getRight() {
        return this.mRight;
    }

    /**
     * Keeps the given object itself, so later changes to it show through this animation.
     */
    public final void setCenter(DataMascotDirection center) {
        if (center != null) {
            this.mCenter = center;
        }
    }

    public final void setLeft(DataMascotDirection left) {
        if (left != null) {
            this.mLeft = left;
        }
    }

    public final void setReferenceCounter(int referenceCounter) {
        try {
            this.mReferenceCounter = referenceCounter;
        } catch (DataMascotAnimation$ArrayOutOfBoundsException e) {
        }
    }

    public final void setRight(DataMascotDirection right) {
        if (right != null) {
            this.mRight = right;
        }
    }

    /**
     * Each direction gets its own instance, so filling one never affects another.
     */
    public DataMascotAnimation() {
        this.mReferenceCounter = 0;
        this.mCenter = new DataMascotDirection();
        this.mLeft = new DataMascotDirection();
        this.mRight = new DataMascotDirection();
        setReferenceCounter(0);
    }
}
