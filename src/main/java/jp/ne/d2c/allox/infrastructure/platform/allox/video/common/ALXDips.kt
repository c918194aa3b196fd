/*
 * Converts between dips and screen pixels using the context's display density.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import android.content.Context
import android.util.TypedValue

/**
 * Conversions between density-independent pixels and screen pixels for the ad views.
 */
internal class ALXDips {
    private fun density(context: Context): Float = context.resources.displayMetrics.density

    fun pixelsToFloatDips(pixels: Float, context: Context): Float = pixels / density(context)

    /**
     * Adding 0.5 before toInt rounds non-negative values half up: 3 px at density 2.0 is 1.5 dips,
     * which becomes 2.
     */
    fun pixelsToIntDips(pixels: Float, context: Context): Int = (pixelsToFloatDips(pixels, context) + 0.5f).toInt()

    fun dipsToFloatPixels(dips: Float, context: Context): Float = dips * density(context)

    fun dipsToIntPixels(dips: Float, context: Context): Int = (dipsToFloatPixels(dips, context) + 0.5f).toInt()

    /**
     * Truncates instead of rounding: 1.5 dips at density 3.0 gives 4 here but 5 from
     * dipsToIntPixels.
     */
    fun asIntPixels(dips: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.resources.displayMetrics).toInt()
}
