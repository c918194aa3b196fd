/*
 * Pairs an NVideo with id and req fields overriding NAsset's.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NVideoAsset(
    override val id: Int,
    override val req: Int,
    val video: NVideo,
    val ext: NExt?
) : NAsset()
