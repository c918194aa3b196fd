/*
 * Pairs an ad unit id with banner request parameters as an AdResource.
 */
package jp.ne.d2c.internal.common.delivery

import jp.ne.d2c.internal.common.BannerAdRequestParam

data class GAMBannerAdResource(
    val adUnitId: String,
    val bannerAdRequestParam: BannerAdRequestParam
) : AdResource()
