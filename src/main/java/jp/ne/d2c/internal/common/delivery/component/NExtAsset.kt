/*
 * NAsset subclass whose ext payload may be null, unlike the image, link and data assets.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NExtAsset(
    override val id: Int,
    override val req: Int,
    val ext: NExt?,
) : NAsset()
