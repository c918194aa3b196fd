package jp.ne.d2c.internal.common.delivery.component

/**
 * Equality covers the inherited id and req as well as the title.
 */
data class NTitleAsset(
    override val id: Int,
    override val req: Int,
    val title: NTitle
) : NAsset()
