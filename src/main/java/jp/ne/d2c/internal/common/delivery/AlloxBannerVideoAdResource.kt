/*
 * Allox banner video data: open method, nullable video markup, events and optional resources,
 * mirroring the HTML banner.
 */
package jp.ne.d2c.internal.common.delivery

import jp.ne.d2c.internal.common.delivery.component.NEvent
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.enums.OpenMethod

data class AlloxBannerVideoAdResource(
    val openMethod: OpenMethod,
    val videoAdm: String?,
    val event: List<NEvent>,
    val resources: List<NResources>?
) : AdResource()
