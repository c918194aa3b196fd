/*
 * Data for an Allox banner: HTML markup, how it opens, event entries and optional extra resources.
 */
package jp.ne.d2c.internal.common.delivery

import jp.ne.d2c.internal.common.delivery.component.NEvent
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.enums.OpenMethod

data class AlloxBannerAdResource(
    val openMethod: OpenMethod,
    val html: String,
    val event: List<NEvent>,
    val resources: List<NResources>?
) : AdResource()
