/*
 * Contract for GAM native ads: context-based setup, content generation from a resource, and a
 * clear step that accepts null content.
 */
package jp.ne.d2c.internal.common.adapter

import android.content.Context
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.GAMNativeAdResource

interface GAMNativeAdGenerator {
    fun setup(context: Context)
    fun generate(resource: GAMNativeAdResource, requestContext: RequestContext): IALXAdContent
    fun clear(content: IALXAdContent?)
}
