/*
 * Contract for turning a loaded ad into a view and reporting the result through callbacks.
 */
package jp.ne.d2c.allox.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext

interface IRenderAdPresenter {
    /**
     * Returns the rendered view paired with a Long value. Success and failure are reported through
     * the given lambdas.
     */
    fun render(
        activityContext: Context,
        parent: ViewGroup?,
        requestContext: RequestContext,
        ad: Ad,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?,
    ): Pair<View, Long>
}
