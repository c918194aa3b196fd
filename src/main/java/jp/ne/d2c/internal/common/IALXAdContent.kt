/*
 * Contract for ad content: renderAd builds the ad view, reports through the success and failure
 * lambdas and the optional callbacks, and returns the view with a Long.
 */
package jp.ne.d2c.internal.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.Pair

interface IALXAdContent {
    var delegate: AdContentDelegate? // 広告の表示イベントを通知するもの
    fun renderAd(
        context: Context,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?,
    ): Pair<View, Long>
}
