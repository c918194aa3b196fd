/*
 * NAsset subclass carrying one required NImage alongside the shared id and req.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NImageAsset(
    override val id: Int,
    override val req: Int,
    val image: NImage,
) : NAsset()
