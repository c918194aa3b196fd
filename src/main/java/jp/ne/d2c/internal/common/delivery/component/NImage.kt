/*
 * Immutable record of an image URL together with an integer type.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NImage(
    val url: String,
    val type: Int,
)
