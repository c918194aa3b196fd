/*
 * Holds one status value and rectangle read from a home provider row by AbsTrustedHomeDbAccess;
 * the rectangle may be null.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.graphics.Rect;

public class TrustedHomeDbInfo {
    private int mStatus;
    private Rect mRect;

    public TrustedHomeDbInfo (int state, Rect rect) {
        mStatus = state;
        mRect = rect;
    }

    public final int getStatus() {
        return mStatus;
    }

    public final Rect getRect() {
        return mRect;
    }
}
