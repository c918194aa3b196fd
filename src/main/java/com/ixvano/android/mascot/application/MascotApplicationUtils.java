package com.ixvano.android.mascot.application;

import android.content.Context;

/**
 * Helpers of the mascot screens of this package.
 */
public final class MascotApplicationUtils {

    private MascotApplicationUtils() {
    }

    /**
     * @return the pixels of the given density-independent pixels on this display (rounded).
     */
    public static int getPixelByDip(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
