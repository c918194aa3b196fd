/*
 * Renders a VAST video banner. renderAd registers with the process-wide lifecycle, creates an
 * ALXBannerAdView, assigns a new id and parses the resource's VAST markup. When parsing ends, the
 * listener builds a MediaLayout inside that banner view from the parsed data. The banner view and
 * id are returned to the caller, while the success, failure and completion callbacks are passed on
 * to MediaLayout. Process resume and pause events reach the player unless it is expanded, and
 * remove unregisters the observer and clears the layout.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXUtils
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXVideoAdLifeCycleUtility
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.VideoViewRemoveListener
import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.VideoLayout
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.ALXVastXMLParser
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData
import jp.ne.d2c.allox.sdk.exception.ALXSdkException
import jp.ne.d2c.allox.sdk.view.ALXBannerAdView
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxBannerVideoAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

@RequiresApi(Build.VERSION_CODES.O)
internal class AlloxVideoBannerAd(
    private val resource: AlloxBannerVideoAdResource,
    private val requestContext: RequestContext
): AbstractALXAdContent(), LifecycleEventObserver, VideoViewRemoveListener {

    /**
     * Set from ALXUtils.generateUniqueId on each renderAd, returned with the view and passed to
     * MediaLayout.createView. It stays 0 until the first render.
     */
    private var mId: Long = 0
    /**
     * Created in createView and cleared by remove. Lifecycle events do nothing while it is null.
     */
    private var mMediaLayout: MediaLayout? = null

    override fun renderAd(
        context: Context,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long> {
        AlloxSDKLogger.i("renderAd by AlloxVideoBannerAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")

        // Observes the app's process lifecycle rather than the hosting activity, so pause and
        // resume follow the whole app moving to and from the background.
        val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)

        // This view is what the caller receives. createView later replaces its children with the
        // MediaLayout.
        val initialAdView = ALXBannerAdView(context)
        val views: MutableList<View> = ArrayList()
        views.add(initialAdView)

        // Each render draws a fresh id, so rendering the same instance again overwrites mId.
        mId = ALXUtils.generateUniqueId()
        try {
            val xmlData = VastXmlData()
            // A null videoAdm throws here and reaches the generic catch below. endParser combines
            // the parsed VAST data, open method, resources, delegate and request type into the
            // movie data used to build the view.
            ALXVastXMLParser().parse(resource.videoAdm!!, xmlData, context, requestContext.placementId, requestContext.transactionId, object : ALXVastXMLParser.ResultListener {
                override fun endParser() {
                    createView(initialAdView, parent, ALXAdMovieData(xmlData, resource.openMethod, resource.resources, delegate, requestContext.requestType), context, callbacks, success, failure)
                }
            })
        } catch (e: ALXException) {
            // Both catch paths remove the observer first, so a render that fails while parsing
            // leaves no lifecycle registration. ALXException becomes ALXSdkException carrying the
            // request ids and the error message, and other exceptions are rethrown unchanged.
            lifecycleOwner.lifecycle.removeObserver(this)
            AlloxSDKLogger.i("failed to renderAd by AlloxVideoBannerAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
            throw ALXSdkException(requestContext.placementId, requestContext.transactionId, e.code.errorMessage)
        } catch (e: Exception) {
            lifecycleOwner.lifecycle.removeObserver(this)
            AlloxSDKLogger.i("failed to renderAd by AlloxVideoBannerAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
            throw e
        }

        AlloxSDKLogger.i("renderAd by AlloxVideoBannerAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
        return Pair(initialAdView, mId)

    }

    /**
     * Builds the MediaLayout inside adView. It takes its size from the parent's layout params when
     * both exist, and is set to fill and center in the banner. It then receives the data, the id,
     * a listener for playback end, this as remove listener, and the success and failure callbacks.
     */
    private fun createView(adView: ALXBannerAdView, parent: ViewGroup?, videoData: ALXAdMovieData, context: Context, completeAsyncTaskCallbacks: CompleteAsyncTaskCallbacks?, success: () -> Unit, failure: (Throwable) -> Unit) {

        mMediaLayout = MediaLayout(context)
        mMediaLayout!!.delegate = delegate

        if (parent != null) {
            // Example: parent params of 320 by 50 pass 320 and 50 to setLayoutParam, while
            // MATCH_PARENT or WRAP_CONTENT arrive as their negative constant values.
            val lp: ViewGroup.LayoutParams? = parent.layoutParams
            if (lp != null) {
                mMediaLayout?.setLayoutParam(lp.width, lp.height)
            }
        }

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        mMediaLayout!!.layoutParams = params

        // Clearing first means the banner holds exactly one MediaLayout afterwards.
        adView.removeAllViews()
        adView.addView(mMediaLayout)

        mMediaLayout!!.setRequestId(requestContext.transactionId, requestContext.placementId)
        mMediaLayout!!.createView(videoData, mId, object : VideoLayout.ViewEventListener {
            override fun playEnd() {
                // The async task is reported finished only from playEnd, and a null callbacks
                // object means nothing is reported.
                completeAsyncTaskCallbacks?.onTaskFinished()
            }
        }, this, success, failure)

    }

    /**
     * Acts only on ON_RESUME and ON_PAUSE, and only when a MediaLayout with a non-expanded player
     * exists. A new ALXVideoAdLifeCycleUtility is created for each event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Copied to a local so Kotlin can smart-cast the mutable property after the null
                // check.
                val mediaLayout = mMediaLayout
                if (mediaLayout != null) {
                    val player = mediaLayout.mAdMoviePlayer
                    if (player != null && !player.isExpand()) {
                        val utility = ALXVideoAdLifeCycleUtility()
                        utility.onAppResume(mediaLayout)
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                val mediaLayout = mMediaLayout
                if (mediaLayout != null) {
                    val player = mediaLayout.mAdMoviePlayer
                    if (player != null && !player.isExpand()) {
                        val utility = ALXVideoAdLifeCycleUtility()
                        utility.onAppPause(mediaLayout)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Reached through VideoViewRemoveListener. After it runs, mMediaLayout is null and lifecycle
     * events are ignored, and a second call finds nothing left to do.
     */
    override fun remove() {
        val lifecycleObserver: LifecycleObserver = this
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        mMediaLayout?.removeAllViews()
        mMediaLayout = null
    }

}
