package jp.ne.d2c.internal.common.delivery.component

/**
 * The title text is non-null, though it may still be empty.
 */
data class NTitle(
    val text: String
)
