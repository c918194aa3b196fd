/*
 * Passes render requests directly to IRenderService, so this layer adds no logic of its own.
 */
package jp.ne.d2c.allox.application.usecase.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import jp.ne.d2c.allox.application.usecase.IRenderAdUseCase
import jp.ne.d2c.allox.domain.service.IRenderService
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext

class RenderAdUseCaseImpl(private val renderService: IRenderService) : IRenderAdUseCase {

    override fun render(
        activityContext: Context,
        requestContext: RequestContext,
        content: IALXAdContent,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long> {
        // requestContext is not forwarded, and the service takes parent before content. Its View
        // and Long result is returned as is.
        return renderService.render(
            activityContext,
            parent,
            content,
            success = success,
            failure = failure,
            callbacks = callbacks
        )
    }
}
