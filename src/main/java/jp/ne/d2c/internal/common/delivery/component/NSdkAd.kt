package jp.ne.d2c.internal.common.delivery.component

/**
 * An NAd subtype that wraps a single SDK entry and carries nothing else.
 */
data class NSdkAd(
    val sdk: NSdk
) : NAd()
