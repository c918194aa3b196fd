/*
 * Provides a singleton that wraps banner resources in GAMBannerAd content and initializes the
 * Google Mobile Ads SDK. The completion of initialization is only logged.
 */
package jp.ne.d2c.allox.gam_adapter.banner

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.GAMBannerAdGenerator
import jp.ne.d2c.internal.common.delivery.GAMBannerAdResource
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * Keeps code shrinking from removing or renaming this object and its members.
 */
@Keep
object GAMBannerAdGeneratorImpl: GAMBannerAdGenerator {
    /**
     * Each call creates a new content object, and nothing is cached.
     */
    override fun generate(resource: GAMBannerAdResource, requestContext: RequestContext): IALXAdContent {
        return GAMBannerAd(resource, requestContext)
    }

    override fun setup(context: Context) {
        AlloxSDKLogger.d("GoogleMobileAds setup start")
        // Initialization is asynchronous, so setup returns before this callback logs.
        MobileAds.initialize(context) {
            AlloxSDKLogger.d("GoogleMobileAds setup end")
        }
    }

    /** The end of Mobile Ads initialization, as BannerInitListener forwards it. */
    @JvmStatic
    fun onInitializationComplete(initializationStatus: InitializationStatus) {
        AlloxSDKLogger.d("GoogleMobileAds setup end")
    }
}
