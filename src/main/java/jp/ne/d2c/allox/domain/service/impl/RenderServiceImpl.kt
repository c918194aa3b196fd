/*
 * Renders ad content by delegating everything to the content object itself.
 */
package jp.ne.d2c.allox.domain.service.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import jp.ne.d2c.allox.domain.service.IRenderService
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IALXAdContent

internal class RenderServiceImpl : IRenderService {
    override fun render(activityContext: Context,
                        parent: ViewGroup?,
                        content: IALXAdContent,
                        success: () -> Unit,
                        failure: (Throwable) -> Unit,
                        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long> {
        // Arguments pass through unchanged and the pair is returned as is, so the view, the number
        // and the timing of success or failure are all decided by the concrete content's renderAd.
        return content.renderAd(activityContext, parent, success, failure, callbacks)
    }
}
