/*
 * Declares fetching one ad for a placement from a request context and parameters, returning the
 * loaded Ad.
 */
package jp.ne.d2c.allox.application.usecase

import android.content.Context
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.RequestContext

interface IGetAdUseCase {
    fun loadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
    ): Ad
}
