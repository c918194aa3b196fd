/*
 * NAsset subclass carrying one required NData alongside the shared id and req.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NDataAsset(
    override val id: Int,
    override val req: Int,
    val data: NData,
) : NAsset()
