/*
 * Creates the video banner ad content for a resource, but only on Android O (API 26) or later. On
 * older devices every call logs NotAllowedSdkVersion and throws ALXException before
 * AlloxVideoBannerAd, which is marked as requiring API 26, is constructed.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video

import android.os.Build
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.AlloxBannerVideoAdGenerator
import jp.ne.d2c.internal.common.delivery.AlloxBannerVideoAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class AlloxBannerVideoAdGeneratorImpl: AlloxBannerVideoAdGenerator {

    /**
     * Logs once per generator instance, when it is created.
     */
    init {
        AlloxSDKLogger.i("setup completed.")
    }

    override fun generate(
        resource: AlloxBannerVideoAdResource,
        requestContext: RequestContext
    ): IALXAdContent {
        AlloxSDKLogger.d("VIDEO BANNER")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val error = ALXSDKLocalError.NotAllowedSdkVersion
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }

        return AlloxVideoBannerAd(resource, requestContext)
    }
}
