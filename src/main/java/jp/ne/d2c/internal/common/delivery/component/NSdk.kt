package jp.ne.d2c.internal.common.delivery.component

/**
 * The platform id, params map and event list are stored as given, without validation.
 */
data class NSdk(
    val pf_id: Int,
    val params: Map<String, String>,
    val event: List<NEvent>
)
