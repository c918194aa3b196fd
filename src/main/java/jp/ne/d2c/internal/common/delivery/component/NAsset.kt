/*
 * Sealed base requiring every asset subclass to supply an id and req value.
 */
package jp.ne.d2c.internal.common.delivery.component

sealed class NAsset {
    abstract val id: Int
    abstract val req: Int
}
