/*
 * Immutable pair of an integer type and a string value, compared structurally.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NData(
    val type: Int,
    val value: String,
)
