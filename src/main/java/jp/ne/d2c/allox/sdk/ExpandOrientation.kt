package jp.ne.d2c.allox.sdk

import android.content.pm.ActivityInfo

/**
 * Each constant wraps the matching ActivityInfo screen orientation value, read through
 * orientation.
 */
enum class ExpandOrientation(val orientation: Int) {
    /** Ad will be displayed in portrait screen orientation.  */
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),

    /** Ad will be displayed in landscape screen orientation.  */
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),

    /**
     * Ad will be displayed in an orientation that takes existing screen orientation into account.
     */
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
}
