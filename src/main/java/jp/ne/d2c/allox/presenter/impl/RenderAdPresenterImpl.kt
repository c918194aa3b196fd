/*
 * Checks that the ad carries content, then hands that content to the render use case. The view and
 * value that come back are returned as they are.
 */
package jp.ne.d2c.allox.presenter.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup

import jp.ne.d2c.allox.application.usecase.IRenderAdUseCase
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.presenter.IRenderAdPresenter
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKErrorParameter
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class RenderAdPresenterImpl(
    private val renderAdUseCase: IRenderAdUseCase,
) : IRenderAdPresenter {

    override fun render(
        activityContext: Context,
        parent: ViewGroup?,
        requestContext: RequestContext,
        ad: Ad,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?,
    ): Pair<View, Long> {
        // A missing content object is logged and thrown as a not-found error for the ad content
        // parameter. Nothing is rendered in that case.
        val adContent = ad.content ?: run {
            val error = ALXSDKResponseError.NotFound(param = ALXSDKErrorParameter.ALX_AD_CONTENT)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }

        // The result comes straight from the use case. The success, failure and callbacks are
        // passed through untouched, so their timing is decided there.
        return renderAdUseCase.render(
            activityContext = activityContext,
            requestContext = requestContext,
            content = adContent,
            parent = parent,
            success = success,
            failure = failure,
            callbacks = callbacks,
        )
    }

}
