/*
 * Hosts a banner ad. loadAd stores the request state, then ALXAdManager fetches the ad and hands
 * the result to renderHandler, which draws the content into this layout and reports back through
 * the registered listener. Errors reach the listener as ALXSdkException carrying the placement and
 * transaction IDs. When the render result gives no display ad type, a visibility tracker is
 * attached, and the first visibility change after a successful render sends a single InView event.
 * Render failures that are not video are logged and start a fresh load.
 */
package jp.ne.d2c.allox.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import jp.ne.d2c.allox.infrastructure.platform.allox.ALXInlineVisibilityTracker
import jp.ne.d2c.allox.infrastructure.trace.TraceViewer
import jp.ne.d2c.allox.sdk.ALXAdManager
import jp.ne.d2c.allox.sdk.ALXAdResponse
import jp.ne.d2c.allox.sdk.ALXBannerAdRequestParam
import jp.ne.d2c.allox.sdk.exception.ALXSdkException
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class ALXBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes),
    ALXInlineVisibilityTracker.InlineVisibilityTrackerListener {
    private lateinit var applicationContext: Context

    /**
     * Both requestParam and requestContext are set by loadAd and read by internalLoadAd and
     * renderHandler, so loadAd must run before either.
     */
    private lateinit var requestParam: AdRequestParam

    private lateinit var requestContext: RequestContext

    private var mResponse: ALXAdResponse? = null

    private var mViewGroup: ViewGroup? = null

    private var listener: ALXBannerAdListener? = null

    /**
     * Set true by the render success callback and cleared once InView is sent, so that one success
     * yields at most one InView event.
     */
    private var mSendInView: Boolean = false

    /**
     * Taken from the render result. Null or blank means a visibility tracker is used, and "video"
     * sends render failures to the listener instead of reloading.
     */
    var mDisplayAdType: String? = null

    private var mVisibilityTracker: ALXInlineVisibilityTracker? = null

    private var callbacks: CompleteAsyncTaskCallbacks? = null

    var error: Throwable? = null

    fun loadAd(
        activityContext: Context,
        placementID: String,
        request: ALXBannerAdRequestParam,
        callbacks: CompleteAsyncTaskCallbacks?
    ) {
        this.applicationContext = activityContext.applicationContext
        this.requestParam = request.toAdRequestParam()
        this.requestContext = RequestContext(placementID, RequestContext.Type.Banner)
        this.callbacks = callbacks
        // renderAd receives this view as the group to render into.
        mViewGroup = this
        internalLoadAd(activityContext)
    }

    fun clear() {
        // Releases the response and the tracker. The listener and mSendInView keep their current
        // values.
        mResponse?.clear()

        mVisibilityTracker?.let {
            it.destroy()
            mVisibilityTracker = null
        }
    }

    private fun internalLoadAd(activityContext: Context) {
        // renderHandler is the completion for every load, including reloads after a render
        // failure, and each of them uses the same requestContext.
        ALXAdManager.loadAd(
            activityContext,
            requestContext,
            requestParam,
            ::renderHandler
        )
    }

    private fun renderHandler(
        activityContext: Context,
        response: ALXAdResponse?,
        throwable: Throwable?
    ) {

        if (throwable != null) {
            AlloxSDKLogger.d("loadAd error", throwable)
            // Turns any throwable into an ALXSdkException. One that is already of that type is
            // passed through unchanged, and any other is wrapped as the cause together with this
            // request's IDs.
            val sdkException = when (throwable) {
                is ALXSdkException -> {
                    throwable
                }
                is ALXException -> {
                    ALXSdkException(
                        requestContext.placementId, requestContext.transactionId,
                        cause = throwable
                    )
                }
                else -> {
                    ALXSdkException(
                        requestContext.placementId, requestContext.transactionId,
                        cause = throwable
                    )
                }
            }
            listener?.onFailure(sdkException)
            return
        }
        // No error and no response is still a failure, reported with an exception that has neither
        // a message nor a cause.
        if (response == null) {
            listener?.onFailure(ALXSdkException(requestContext.placementId, requestContext.transactionId))
            return
        }
        try {
            AlloxSDKLogger.d("before child count:" + childCount)
            mResponse = response
            // renderAd returns a pair: its first value is the view to add, and its second may
            // supply the display ad type. The two lambdas are its success and failure callbacks.
            val result = response.renderAd(activityContext, mViewGroup, {
                AlloxSDKLogger.d("banner content load success")
                mSendInView = true
                listener?.onSuccess()
            }, {
                AlloxSDKLogger.d("banner content load failure")
                AlloxSDKLogger.d("mDisplayAdType:" + mDisplayAdType)
                // This reads mDisplayAdType as it stands when the callback runs. If it runs inside
                // renderAd, before the assignment below, it sees the value from any earlier load.
                if (mDisplayAdType == DISPLAY_AD_TYPE_VIDEO) {
                    listener?.onFailure(
                        ALXSdkException(
                            requestContext.placementId, requestContext.transactionId,
                            it.message, it
                        )
                    )
                } else {
                    AlloxSDKLogger.e(
                        "WebView Error: ${
                            ALXSDKLocalError.PlatformRenderError(it.message ?: "").errorMessage
                        }"
                    )
                    // The old tracker is destroyed but the field still holds it. It is replaced
                    // only if the new result again has no display ad type.
                    mVisibilityTracker?.destroy()
                    internalLoadAd(activityContext)
                }
            }, callbacks)
            val displayMetrics = context.resources.displayMetrics
            // The rendered view is added with the screen's full pixel width and height as its
            // size.
            addView(result.first, displayMetrics.widthPixels, displayMetrics.heightPixels)
            mDisplayAdType = result.second?.displayAdType
            AlloxSDKLogger.d("DisplayAdType: $mDisplayAdType")

            // Only an ad without a display type gets a tracker, and it replaces any earlier one so
            // that two never listen at once.
            if (!mDisplayAdType.isNullOrBlank()) {
                /* Do nothing */
            } else {
                mVisibilityTracker?.destroy()
                mVisibilityTracker = ALXInlineVisibilityTracker(context, this, result.first)
                mVisibilityTracker?.setInlineVisibilityTrackerListener(this)
            }

            // When the request context holds traces, a translucent Debug button is laid over the
            // ad and opens the trace dialog.
            if (requestContext.hasTraces()) {
                addView(
                    Button(activityContext).apply {
                        text = "Debug"
                        alpha = 0.75f
                        setOnClickListener {
                            TraceViewer.showDialog(activityContext, requestContext)
                        }
                    },
                    ViewGroup.LayoutParams(
                        WC, WC
                    )
                )
            }

            AlloxSDKLogger.d("after child count:" + childCount)
        } catch (e: Exception) {
            AlloxSDKLogger.d("Banner renderAd catch exception", e)
            listener?.onFailure(
                ALXSdkException(requestContext.placementId, requestContext.transactionId, cause = e)
            )
        }
    }

    override fun onVisibilityChanged() {
        AlloxSDKLogger.d("onVisibilityChanged")
        // InView is sent only if the ad has no display type and a success has been seen but not
        // yet reported.
        if (!mDisplayAdType.isNullOrBlank()) {
            return
        }

        if (!mSendInView) {
            return
        }
        mResponse?.ad?.content?.delegate?.didReceiveEvent(ActionEvent.InView)
        mSendInView = false

        // After InView is sent the tracker is no longer needed, so it is released.
        mVisibilityTracker?.destroy()
        mVisibilityTracker = null
    }

    /**
     * Results reach the caller only through this listener. Outcomes that arrive while none is set
     * are dropped.
     */
    fun setOnLoadedListener(listener: ALXBannerAdListener) {
        this.listener = listener
    }

    fun videoForcePause() {
        // Both pause calls do nothing until a response has been stored by a render attempt.
        mResponse?.videoForcePause()
    }

    fun videoForcePauseClear() {
        mResponse?.videoForcePauseClear()
    }

    interface ALXBannerAdListener {
        fun onSuccess()

        fun onFailure(error: Throwable)
    }
}

private const val WC = ViewGroup.LayoutParams.WRAP_CONTENT

private const val DISPLAY_AD_TYPE_VIDEO = "video"
