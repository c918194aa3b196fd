/*
 * Single-field data class wrapping a link URL string for structural equality.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NLink(
    val url: String,
)
