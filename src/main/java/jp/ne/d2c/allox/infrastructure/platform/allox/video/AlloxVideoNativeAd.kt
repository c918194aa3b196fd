/*
 * Renders a native video ad from a delivered resource. renderAd builds the ad view and parses the
 * resource's VAST markup; when the parser signals its end, createView fills the title, advertiser
 * and video areas and hides the call-to-action, icon and privacy views. The video goes to a
 * MediaLayout, kept in mMediaLayout, which then handles clicks outside the video and app pause and
 * resume. renderAd registers the object as a process lifecycle observer, so remove must be called
 * later to unregister it and release the media layout.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IAdLayout
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * Needs API level 26 or higher, so callers must check the SDK level before building or rendering
 * this ad.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AlloxVideoNativeAd internal constructor(
    val resource: AlloxNativeAdResource,
    val requestContext: RequestContext
) : AbstractALXAdContent(), LifecycleEventObserver, VideoViewRemoveListener {

    /**
     * Id made in renderAd before parsing starts, so the media layout and the returned pair both
     * get the same value.
     */
    private var mId: Long = 0
    /**
     * Set only in createView and cleared in remove. While it is null, clicks and lifecycle events
     * do nothing.
     */
    private var mMediaLayout: MediaLayout? = null

    companion object {
        /** The app's shared click dispatcher (ActionClickListener): a click outside the video opens the click URL. */
        @JvmStatic
        fun a(clickUrl: String?, ad: AlloxVideoNativeAd, adMovieData: ALXAdMovieData, view: View) {
            // Does nothing if clickUrl is null, or if the ad has no media layout yet (before
            // createView) or any longer (after remove). The view argument is not read.
            clickUrl?.let { url -> ad.mMediaLayout?.clickVideoOutView(url, adMovieData) }
        }
    }

    override fun renderAd(
        context: Context,
        targetLayout: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?
    ): Pair<View, Long> {
        AlloxSDKLogger.i("renderAd by AlloxVideoNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")

        // Observing the process lifecycle means pause and resume follow the whole app, not one
        // activity. The matching removeObserver is in remove.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)

        val layout = resource.layout
        val view = getView(context, targetLayout, layout)
        val activeViews = mutableListOf<View>()
        activeViews.add(view)
        // The id must exist before parsing, because the endParser callback passes it to the media
        // layout.
        mId = ALXUtils.generateUniqueId()

        try {
            val xmlData = VastXmlData()
            // If videoAdm is null, nothing is parsed and createView never runs, but the view and
            // id are still returned.
            resource.videoAdm?.let { videoAdm ->
                ALXVastXMLParser().parse(
                    xmlString = videoAdm,
                    data = xmlData,
                    context = context,
                    placementId = requestContext.placementId,
                    transactionId = requestContext.transactionId,
                    l = object : ALXVastXMLParser.ResultListener {
                        // createView runs only when the parser calls this method, so all view
                        // setup waits for the VAST data to be filled in.
                        override fun endParser() {
                            val adMovieData = ALXAdMovieData(
                                vastXmlData = xmlData,
                                openMethod = resource.openMethod,
                                resource = resource.resources,
                                delegate = delegate,
                                type = requestContext.requestType
                            )
                            createView(
                                adLayout = layout,
                                mDrawLayout = view,
                                activeViews = activeViews,
                                adMovieData = adMovieData,
                                callbacks = callbacks,
                                clickUrl = resource.clickUrl,
                                success = success,
                                fail = failure
                            )
                        }
                    })
            }
        } catch (e: ALXException) {
            AlloxSDKLogger.i("failed to renderAd by AlloxVideoNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
            // An ALXException is turned into an ALXSdkException that carries its error message and
            // is thrown without calling failure.
            throw ALXSdkException(requestContext.placementId, requestContext.transactionId, e.code.errorMessage)
        } catch (e: Exception) {
            AlloxSDKLogger.i("failed to renderAd by AlloxVideoNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
            // Any other exception is wrapped with its cause and sent to failure before it is
            // thrown, so the caller learns of it both ways.
            val exception = ALXSdkException(requestContext.placementId, requestContext.transactionId, cause = e)
            failure(exception)
            throw exception
        }

        AlloxSDKLogger.i("renderAd by AlloxVideoNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")

        // The caller gets the root view and the id from the same call, even though the child views
        // are filled in by createView.
        return Pair(view, mId)
    }

    private fun createView(
        adLayout: IAdLayout,
        mDrawLayout: View,
        activeViews: MutableList<View>,
        adMovieData: ALXAdMovieData,
        callbacks: CompleteAsyncTaskCallbacks?,
        clickUrl: String?,
        success: () -> Unit,
        fail: (Throwable) -> Unit
    ) {
        // titleText
        adLayout.titleTextId?.let { resourceId ->
            val textView: TextView = mDrawLayout.findViewById(resourceId)
            // The title view must exist in the layout when its id is set. A null lookup fails the
            // non-null TextView declaration.
            activeViews.add(textView)
            textView.text = resource.titleText
        }
        // mainMedia(video)
        adLayout.mainMediaId?.let { resourceId ->
            val mediaLayout = mDrawLayout.findViewById<MediaLayout>(resourceId)
            // The layout is saved before createView is called on it, so clicks and lifecycle
            // events can reach it from then on.
            mMediaLayout = mediaLayout
            mediaLayout.delegate = delegate
            mediaLayout.setRequestId(requestContext.transactionId, requestContext.placementId)
            mMediaLayout?.createView(
                adMovieData,
                mId,
                object : VideoLayout.ViewEventListener {
                    override fun playEnd() {
                        // When playback ends, the caller's task is marked finished. If callbacks
                        // is null, the end of playback is ignored.
                        callbacks?.onTaskFinished()
                    }
                }, this, success, fail
            )
        }
        // callToActionText
        adLayout.callToActionTextId?.let { resourceId ->
            mDrawLayout.findViewById<View>(resourceId)?.let { subButton ->
                subButton.visibility = View.INVISIBLE
            }
        }
        // adIcon
        adLayout.adIconId?.let { resourceId ->
            mDrawLayout.findViewById<View>(resourceId)?.let { subButton ->
                subButton.visibility = View.INVISIBLE
            }
        }
        // privacyInformation
        adLayout.privacyInformationId?.let { resourceId ->
            mDrawLayout.findViewById<ImageView>(resourceId)?.let { imageView ->
                imageView.visibility = View.INVISIBLE
            }
        }

        // advertiserText
        adLayout.advertiserTextId?.let { resourceId ->
            val textView: TextView = mDrawLayout.findViewById(resourceId)
            // Like the title view, this view must exist when its id is given.
            activeViews.add(textView)
            textView.text = resource.advertiserText
        }

        // Clicks outside the video open the click URL through the media layout
        mDrawLayout.setOnClickListener {
            // Same route as the companion's a(): a null clickUrl, or a media layout cleared by
            // remove, makes the click do nothing.
            clickUrl?.let { url ->
                mMediaLayout?.clickVideoOutView(url, adMovieData)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Nothing happens until createView has set the media layout and that layout has a
                // player.
                mMediaLayout?.let { mediaLayout ->
                    mediaLayout.mAdMoviePlayer?.let { player ->
                        // 拡大動画再生時にはListenerを起動させない
                        if (!player.isExpand()) {
                            // A new ALXVideoAdLifeCycleUtility is created for each event, so no
                            // state is kept between resume and pause.
                            ALXVideoAdLifeCycleUtility().onAppResume(mediaLayout)
                        }
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                mMediaLayout?.let { mediaLayout ->
                    mediaLayout.mAdMoviePlayer?.let { player ->
                        // 拡大動画再生時にはListenerを起動させない
                        if (!player.isExpand()) {
                            ALXVideoAdLifeCycleUtility().onAppPause(mediaLayout)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun remove() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.removeObserver(this)
        // The media layout's child views are removed before the reference is dropped. After this,
        // the companion click path and lifecycle events no longer reach the player.
        mMediaLayout?.removeAllViews()
        mMediaLayout = null
    }
}
