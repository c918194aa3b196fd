package jp.ne.d2c.internal.common.delivery.component

/**
 * The link open method is stored as a raw Int and no range is checked here.
 */
data class NPlacementInfo(
    val lp_open_method: Int
)
