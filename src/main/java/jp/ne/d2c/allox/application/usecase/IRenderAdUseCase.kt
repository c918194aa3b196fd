/*
 * Declares rendering ad content into an optional parent view. The outcome is reported through
 * success and failure callbacks, and the created view is returned paired with a Long.
 */
package jp.ne.d2c.allox.application.usecase

import android.content.Context
import android.view.View
import android.view.ViewGroup
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IALXAdContent
import jp.ne.d2c.internal.common.RequestContext

interface IRenderAdUseCase {

    fun render(
        activityContext: Context,
        requestContext: RequestContext,
        content: IALXAdContent,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long>
}
