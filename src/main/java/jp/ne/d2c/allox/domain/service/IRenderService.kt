/*
 * Declares how ad content is rendered: an implementation returns a view paired with a number and
 * reports the outcome through the success or failure callbacks.
 */
package jp.ne.d2c.allox.domain.service

import android.content.Context
import android.view.View
import android.view.ViewGroup
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IALXAdContent

interface IRenderService {
    fun render(activityContext: Context,
               parent: ViewGroup?,
               content: IALXAdContent,
               success: () -> Unit,
               failure: (Throwable) -> Unit,
               callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long>
}
