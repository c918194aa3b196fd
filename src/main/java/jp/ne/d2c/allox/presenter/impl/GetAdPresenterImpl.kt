/*
 * Loads an ad through the use case and turns an ad without content into a thrown SDK error. The
 * error carries the delivery response's message.
 */
package jp.ne.d2c.allox.presenter.impl

import android.content.Context

import jp.ne.d2c.allox.application.usecase.IGetAdUseCase
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.presenter.IGetAdPresenter
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class GetAdPresenterImpl(
    private val getAdUseCase: IGetAdUseCase,
) : IGetAdPresenter {
    override fun loadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
    ): Ad {
        val ad = getAdUseCase.loadAd(
            activityContext = activityContext, requestContext, requestParam = requestParam
        )
        // An ad with no content cannot be rendered. The failure is logged and thrown instead of
        // being returned.
        if (ad.content == null) {
            // When the response has no error text, an empty message is logged and thrown.
            val errorMessage = ad.deliveryResponse.error ?: ""
            AlloxSDKLogger.e(errorMessage)
            throw ALXException(ALXSDKResponseError.ErrWithMsg(errorMessage))
        }

        return ad
    }
}
