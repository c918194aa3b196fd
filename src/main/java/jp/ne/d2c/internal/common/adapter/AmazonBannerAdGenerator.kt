/*
 * Contract for the Amazon banner path: initialization with an Android context and platform config,
 * fetching bid parameters for a slot and banner size, and building ad content.
 */
package jp.ne.d2c.internal.common.adapter

import android.content.Context
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.PlatformConfig
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AmazonBannerAdResource
import jp.ne.d2c.internal.common.delivery.AmazonParams

interface AmazonBannerAdGenerator {
    fun setup(context: Context, config: PlatformConfig)
    fun loadAmazonParams(slotUUID: String, bannerSize: String): AmazonParams
    fun generate(resource: AmazonBannerAdResource, requestContext: RequestContext): IALXAdContent
}
