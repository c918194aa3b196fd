/*
 * Chooses the concrete native ad class from the resource's ad type. The exact string
 * "native_video" gives AlloxVideoNativeAd, and any other value, including a different letter case,
 * gives AlloxNativeAd. On the video path the device must first be at API level 26 (Android O) or
 * higher. Below that it logs NotAllowedSdkVersion and throws ALXException, so no video native ad
 * is built on older devices.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.native_

import android.os.Build
import jp.ne.d2c.allox.infrastructure.platform.allox.video.AlloxVideoNativeAd
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.AlloxNativeAdGenerator
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal object AlloxNativeAdGeneratorImpl: AlloxNativeAdGenerator {
    override fun generate(resource: AlloxNativeAdResource, requestContext: RequestContext): IALXAdContent {

        val ad = if (resource.adType == "native_video") {
            AlloxSDKLogger.d("VIDEO Native")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val error = ALXSDKLocalError.NotAllowedSdkVersion
                AlloxSDKLogger.e(error.errorMessage)
                throw ALXException(error)
            }
            AlloxVideoNativeAd(resource, requestContext)
        } else {
            AlloxNativeAd(resource, requestContext)
        }

        return ad

    }

}
