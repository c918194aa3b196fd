package jp.ne.d2c.internal.common.delivery.component

/**
 * Params is a map, so each key holds one value and duplicate keys cannot be kept.
 */
data class NPreBid(
    val pf: Int,
    val server_exts: NServerExts,
    val params: Map<String, String>
)
