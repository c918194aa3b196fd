/*
 * Contract for loading an ad for a request.
 */
package jp.ne.d2c.allox.presenter

import android.content.Context

import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.RequestContext

interface IGetAdPresenter {
    /**
     * Returns the loaded ad. Implementations may throw when the ad cannot be used.
     */
    fun loadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
    ): Ad
}
