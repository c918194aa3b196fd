/*
 * Contract for GAM banners: a setup step taking an Android context, then generation of ad content
 * from a resource.
 */
package jp.ne.d2c.internal.common.adapter

import android.content.Context
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.GAMBannerAdResource

interface GAMBannerAdGenerator {
    fun setup(context: Context)
    fun generate(resource: GAMBannerAdResource, requestContext: RequestContext): IALXAdContent
}
