/*
 * NAsset subclass carrying one required NLink alongside the shared id and req.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NLinkAsset(
    override val id: Int,
    override val req: Int,
    val link: NLink,
) : NAsset()
