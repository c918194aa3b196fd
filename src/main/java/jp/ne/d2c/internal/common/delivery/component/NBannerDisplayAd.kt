/*
 * Wraps exactly one NBannerDisplay so it can be handled as an NAd variant.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NBannerDisplayAd(
    val display: NBannerDisplay,
) : NAd()
