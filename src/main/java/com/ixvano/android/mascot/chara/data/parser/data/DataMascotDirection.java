/*
 * Stores, for one facing direction, a list of bitmaps and a list of image names. Both add methods
 * replace the stored list with the caller's list rather than appending to it. getImage returns
 * null until addImage supplies a list, while getImageName always returns a list.
 */
package com.ixvano.android.mascot.chara.data.parser.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class DataMascotDirection {
    /**
     * Initial capacity of the name list only; the list itself starts empty.
     */
    private static final int ARRAY_LENGTH = 300;
    private ArrayList<Bitmap> mImage;
    private ArrayList<String> mImageName;

    /**
     * Stores the caller's list itself, replacing any earlier one; null is accepted and makes
     * getImage return null.
     */
    public final void addImage(ArrayList<Bitmap> image) {
        try {
            this.mImage = image;
        } catch (DataMascotDirection$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Replaces the name list with the caller's list; passing null makes getImageName hand out
     * fresh empty lists.
     */
    public final void addImageName(ArrayList<String> name) {
        try {
            this.mImageName = name;
        } catch (DataMascotDirection$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Null until addImage is called with a list.
     */
    public final ArrayList<Bitmap> getImage() {
        return this.mImage;
    }

    /**
     * When no list is stored, returns a new empty list that is not kept, so adding to it changes
     * nothing here.
     */
    public final ArrayList<String> getImageName() {
        try {
            if (this.mImageName == null) {
                return new ArrayList<>();
            }
            return this.mImageName;
        } catch (DataMascotDirection$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public DataMascotDirection() {
        this.mImage = null;
        this.mImageName = new ArrayList<>(ARRAY_LENGTH);
    }
}
