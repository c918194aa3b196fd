package jp.ne.d2c.allox.domain.model

import jp.ne.d2c.internal.common.IALXAdContent

/**
 * An ad as the delivery answered it: the rendered platform content (null when the delivery held no
 * ad or its resource could not be built), the delivery response it came from, the placement it was
 * requested for, and its display ad type (blank for a failed delivery).
 */
data class Ad(
    val content: IALXAdContent?,
    val deliveryResponse: DeliveryResponse,
    val placementId: String,
    val displayAdType: String?,
)
