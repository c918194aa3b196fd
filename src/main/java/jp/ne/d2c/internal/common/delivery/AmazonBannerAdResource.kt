/*
 * Carries a banner ad's HTML markup as an AdResource value.
 */
package jp.ne.d2c.internal.common.delivery

data class AmazonBannerAdResource(
    val html: String
) : AdResource()
