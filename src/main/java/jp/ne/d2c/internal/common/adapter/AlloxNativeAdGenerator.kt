/*
 * Contract turning an Allox native resource and its request context into displayable ad content.
 */
package jp.ne.d2c.internal.common.adapter

import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource

interface AlloxNativeAdGenerator {
    fun generate(resource: AlloxNativeAdResource, requestContext: RequestContext): IALXAdContent
}
