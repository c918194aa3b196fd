/*
 * Contract turning an Allox banner video resource, whose video markup may be null, into ad
 * content.
 */
package jp.ne.d2c.internal.common.adapter

import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxBannerVideoAdResource

interface AlloxBannerVideoAdGenerator {
    fun generate(resource: AlloxBannerVideoAdResource, requestContext: RequestContext): IALXAdContent
}
