/*
 * Holds one native ad as a value: how it opens, its title and advertiser text, image URL, video
 * markup, optout and click links, resources and layout.
 */
package jp.ne.d2c.internal.common.delivery

import jp.ne.d2c.internal.common.IAdLayout
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.enums.OpenMethod

/**
 * Only openMethod and layout are non-null, so every other field may be absent.
 */
data class AlloxNativeAdResource(
    val openMethod: OpenMethod,
    val titleText: String?,
    val advertiserText: String?,
    val mainImageUrl: String?,
    val videoAdm: String?,
    val optoutUrl: String?,
    val clickUrl: String?,
    val resources: List<NResources>?,
    val layout: IAdLayout,
    val adType: String?
) : AdResource()
