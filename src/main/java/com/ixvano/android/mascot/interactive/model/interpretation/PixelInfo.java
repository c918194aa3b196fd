/*
 * Mutable holder for two horizontal pixel counts, one for a map and one standard. Both are 0 until
 * their setters run. The setters store values as given, with no range check, so zero or negative
 * widths pass through.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PixelInfo
 *
 */
public final class PixelInfo {

    private int mMapHorizontalPixel;

    private int mStdHorizontalPixel;

    public int getMapHorizontalPixel() {
        return mMapHorizontalPixel;
    }

    public int getStdHorizontalPixel() {
        return mStdHorizontalPixel;
    }

    public void setMapHorizontalPixel(int mapHorizontalPixel) {
        try {
            mMapHorizontalPixel = mapHorizontalPixel;
        } catch (PixelInfoException e) {
        }
    }

    public void setStdHorizontalPixel(int stdHorizontalPixel) {
        try {
            mStdHorizontalPixel = stdHorizontalPixel;
        } catch (PixelInfoException e) {
        }
    }

}
