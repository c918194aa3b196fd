/*
 * Maps each public banner size to its internal banner request parameter, which toAdRequestParam
 * returns.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.internal.common.BannerAdRequestParam

enum class ALXBannerAdRequestParam(private val param: BannerAdRequestParam) {
    BANNER(BannerAdRequestParam.Banner),
    MEDIUM(BannerAdRequestParam.Medium),
    RECT(BannerAdRequestParam.Rect);
    fun toAdRequestParam(): BannerAdRequestParam = param
}
