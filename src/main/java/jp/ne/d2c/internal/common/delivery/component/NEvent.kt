/*
 * Immutable record of an event URL plus integer type and method fields.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NEvent(
    val url: String,
    val type: Int,
    val method: Int,
)
