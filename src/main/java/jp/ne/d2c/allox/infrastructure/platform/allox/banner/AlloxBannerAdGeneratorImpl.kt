/*
 * Creates AlloxBannerAd objects for delivered banner resources, giving each one the base URL fixed
 * at construction together with its own resource and request context.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.banner

import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.AlloxBannerAdGenerator
import jp.ne.d2c.internal.common.delivery.AlloxBannerAdResource
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * [AlloxBannerAd]の生成クラスです。
 *
 * @property baseUrl HTMLレンダリング時のbaseとなるURL
 */
internal class AlloxBannerAdGeneratorImpl(
    private val baseUrl: String,
) : AlloxBannerAdGenerator {

    /**
     * セットアップ完了をログに出力します。
     */
    init {
        AlloxSDKLogger.i("setup completed.")
    }

    /**
     * [AlloxBannerAd]を生成します。
     */
    override fun generate(resource: AlloxBannerAdResource, requestContext: RequestContext): IALXAdContent {
        // Builds a new ad for every call; nothing is cached or reused.
        return AlloxBannerAd(resource, baseUrl, requestContext)
    }
}
