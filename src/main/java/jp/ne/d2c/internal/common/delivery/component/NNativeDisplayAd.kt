package jp.ne.d2c.internal.common.delivery.component

/**
 * An NAd subtype that carries only a native display, told apart from other ads by type.
 */
data class NNativeDisplayAd(
    val display: NNativeDisplay
) : NAd()
