/*
 * Banner variant of NDisplay, where adm may be null but event is a non-null list.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NBannerDisplay(
    override val adm: String?,
    override val w: Int,
    override val h: Int,
    override val event: List<NEvent>,
) : NDisplay()
