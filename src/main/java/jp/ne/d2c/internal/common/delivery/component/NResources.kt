package jp.ne.d2c.internal.common.delivery.component

/**
 * The type code is not checked against value, which is always kept as a plain String.
 */
data class NResources(
    val type: Int,
    val value: String
)
