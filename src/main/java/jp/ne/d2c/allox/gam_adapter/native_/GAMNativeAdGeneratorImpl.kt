/*
 * Singleton that keeps an application context and builds GAMNativeAd instances from it; each build
 * blocks until the ad loads or the load fails.
 */
package jp.ne.d2c.allox.gam_adapter.native_

import android.content.Context
import androidx.annotation.Keep
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.adapter.GAMNativeAdGenerator
import jp.ne.d2c.internal.common.delivery.GAMNativeAdResource

@Keep
object GAMNativeAdGeneratorImpl : GAMNativeAdGenerator {
  /**
   * setup must run before generate, otherwise reading this lateinit property throws.
   */
  private lateinit var applicationContext: Context

  override fun setup(context: Context) {
    applicationContext = context
  }

  override fun generate(resource: GAMNativeAdResource, requestContext: RequestContext): IALXAdContent {
    return GAMNativeAd(applicationContext, resource, requestContext)
  }

  /**
   * Null content, or content of any other type, is ignored.
   */
  override fun clear(content: IALXAdContent?) {
    (content as? GAMNativeAd)?.destroy()
  }
}
