package jp.ne.d2c.internal.common.delivery.component

/**
 * The markup string may be null, so the native payload is held separately in native.
 */
data class NNativeDisplay(
    override val adm: String?,
    override val w: Int,
    override val h: Int,
    override val event: List<NEvent>,
    val native: NNative
) : NDisplay()
