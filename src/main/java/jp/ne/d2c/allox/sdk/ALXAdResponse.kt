/*
 * Wraps a delivered ad so the app can draw it, control its video player and release it. The init
 * block makes an ActionEventListener the ad content's delegate. renderAd hands drawing to
 * ALXAdManager and stores the returned player id for the later pause, resume and clear calls. For
 * native requests it also installs a visibility tracker that sends InView through that delegate.
 * The video calls and the movie part of clear do nothing until renderAd has run, because the id
 * stays 0 before then.
 */
package jp.ne.d2c.allox.sdk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.domain.model.DeliveryResponse
import jp.ne.d2c.allox.infrastructure.platform.PlatformCollection
import jp.ne.d2c.allox.infrastructure.platform.allox.ALXInlineVisibilityTracker
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieManager
import jp.ne.d2c.allox.infrastructure.trace.TraceViewer
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * renderAd()で広告を描画する
 *
 */
class ALXAdResponse internal constructor(internal val ad: Ad, private val requestContext: RequestContext) {
    private var mVisibilityTracker: ALXInlineVisibilityTracker? = null
    /**
     * Player id taken from the second value returned by ALXAdManager.renderAd. It is 0 until
     * rendering, and every video call checks that it is positive before using it.
     */
    private var mId: Long = 0
    /**
     * Starts true and is cleared after the first visibility change, so this response reports
     * InView once even if the tracker fires again.
     */
    private var mSendInView: Boolean = true

    init {
        val listener = ActionEventListener(
            ALXAd(
                ad
            )
        )
        ad.content?.delegate = listener
    }

    /**
     * 動画広告プレーヤーを解放し、GoogleMobileAdsSDKが保持する広告情報を破棄する.
     * アプリレイアウトのActivity/Fragment/DialogViewのOnDestroy()などで呼び出してください
     *
     */
    fun clear() {
        // Setting the field to null after destroying the tracker makes a second clear call skip
        // it.
        mVisibilityTracker?.let { it.destroy(); mVisibilityTracker = null }
        if (0 < mId) {
            ALXAdMovieManager.clear(mId)
        }

        // Only GAM native deliveries have content held by PlatformCollection that needs releasing.
        if (ad.deliveryResponse is DeliveryResponse.Success.GAMNative) {
            PlatformCollection.clearGAMNativeAd(ad.content)
        }
    }

    /**
     * Google広告ネイティブフォーマットの広告 / AlloxビデオプレーヤーNativeの広告FormatをAdLayoutに則り描画してViewに設定する
     * @param activityContext Activityのコンテキスト
     * @param parent AdLayoutを挿入するViewGroup
     * @param success 描画完了時のコールバック
     * @param failure 描画処理失敗時のコールバック
     * @param callbacks 非同期処理完了時のコールバック
     * @return 描画したViewと広告のレスポンスデータ
     */
    fun renderAd(
        activityContext: Context,
        parent: ViewGroup?,
        success: () -> Unit = {},
        failure: (error: Throwable) -> Unit = {},
        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, ALXResponseData?> {

        var responseData: ALXResponseData? = null
        val result = ALXAdManager.renderAd(
            activityContext,
            parent,
            requestContext,
            ad,
            success,
            failure,
            callbacks
        )
        // responseData stays null when displayAdType is null, so callers must handle a null second
        // value.
        ad.displayAdType?.let {
            responseData = ALXResponseData(it)
        }
        mId = result.second

        if (requestContext.requestType === RequestContext.Type.Native) {
            // Destroys the tracker from any earlier renderAd call before replacing it, so an old
            // view is not watched twice.
            mVisibilityTracker?.destroy()
            // The rendered view is passed twice, once as each of the tracker's two view arguments.
            mVisibilityTracker =
                ALXInlineVisibilityTracker(
                    activityContext,
                    result.first,
                    result.first
                )
            mVisibilityTracker?.setInlineVisibilityTrackerListener(object :
                ALXInlineVisibilityTracker.InlineVisibilityTrackerListener {
                override fun onVisibilityChanged() {
                    AlloxSDKLogger.d("onVisibilityChanged")
                    // The tracker destroys itself here after the first event, so no more
                    // visibility callbacks arrive.
                    if (mSendInView) {
                        ad.content?.delegate?.didReceiveEvent(ActionEvent.InView)
                        mSendInView = false
                        mVisibilityTracker?.destroy()
                        mVisibilityTracker = null
                    }
                }
            })

            // The debug button is added only when the request has traces and the rendered view can
            // hold children.
            if (requestContext.hasTraces() && result.first is ViewGroup) {
                val button = Button(activityContext)
                button.text = DEBUG_BUTTON_TEXT
                button.alpha = DEBUG_BUTTON_ALPHA

                button.setOnClickListener { TraceViewer.showDialog(activityContext, requestContext) }
                (result.first as ViewGroup).addView(
                    button,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

        return Pair(result.first, responseData)
    }

    /**
     * 動画広告再生を一時停止します。
     * Lifecycleのonpause()などで呼び出してくだい
     */
    fun videoForcePause() {
        if (0 < mId) {
            ALXAdMovieManager.pausePlayer(mId)
        }
    }

    /**
     * 動画広告再生を再開します。
     * Lifecycleのonresume()などで呼び出してください
     */
    fun videoForcePauseClear() {
        if (0 < mId) {
            ALXAdMovieManager.restartPlayer(mId)
        }
    }
}
