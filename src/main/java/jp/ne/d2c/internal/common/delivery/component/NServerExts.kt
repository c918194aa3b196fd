package jp.ne.d2c.internal.common.delivery.component

/**
 * Holds one non-null dc string; an empty string is not rejected.
 */
data class NServerExts(
    val dc: String
)
