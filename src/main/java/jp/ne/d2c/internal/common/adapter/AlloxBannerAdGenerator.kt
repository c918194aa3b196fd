/*
 * Contract turning an Allox banner resource plus its request context into displayable ad content.
 */
package jp.ne.d2c.internal.common.adapter

import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxBannerAdResource

interface AlloxBannerAdGenerator {
    fun generate(resource: AlloxBannerAdResource, requestContext: RequestContext): IALXAdContent
}
