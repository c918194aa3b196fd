package com.ixvano.android.mascot.utils.pixel;

import android.content.Context;
import android.content.res.Resources;

/**
 * Mascot App 用 Pixel に関する ユーティリティクラスです.
 */
public class PixelUtils {
    /**
     * Added before the int cast so non-negative results round half up: 3 dip at density 1.5 gives
     * 5.
     */
    private static final float ROUNDUP_VALUE = 0.5f;

    private PixelUtils() {
        // Empty.
    }

    /**
     * pxからdipへ.
     * @param context The context
     * @param dip     The size in pixels
     * @return the dip by pixel
     */
    public static int getDipByPixel(final Context context, final int dip) {
        Resources resources = context.getResources();
        // No rounding here: 5 px at density 1.5 gives 3.33, truncated to 3.
        return (int) (dip / resources.getDisplayMetrics().density);
    }

    /**
     * dipからpxへ.
     * @param context The context
     * @param pixel   The size in dip
     * @return the pixel by dip
     */
    public static int getPixelByDip(final Context context, final int pixel) {
        Resources resources = context.getResources();
        return (int) (pixel * resources.getDisplayMetrics().density + ROUNDUP_VALUE);
    }
}
