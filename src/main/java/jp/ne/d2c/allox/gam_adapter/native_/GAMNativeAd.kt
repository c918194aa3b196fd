/*
 * Loads one Google Mobile Ads native ad while the object is being constructed, and later binds
 * that ad into a custom layout view. The init block starts the load on the main looper from a
 * helper thread. The constructing thread is blocked until one of three things happens: the loader
 * stores the ad in nativeAd, the listener flags a failure, or 60 seconds pass. A failure or a
 * timeout throws ALXException. renderAd chooses a layout by whether the ad has an advertiser,
 * inflates it through getView and copies each present asset into its matching view through
 * linkNativeAdView.
 */
package jp.ne.d2c.allox.gam_adapter.native_

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.atomic.AtomicBoolean
import jp.ne.d2c.allox.gam_adapter.GAMSdkException
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.IAdLayout
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.GAMNativeAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKOtherError
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger
import kotlin.concurrent.thread

/**
 * A renderer for a GAD native ad. Rendered GAD native ad is a customized layout.
 */
class GAMNativeAd(applicationContext: Context, private val resource: GAMNativeAdResource, private val requestContext: RequestContext) : AbstractALXAdContent() {

  /**
   * An internal GAD native ad.
   */
  @Volatile
  private var nativeAd: NativeAd? = null

  /**
   * Ads that carry an advertiser use the content layout, and all other ads use the app-install
   * layout. If the chosen layout is missing, the getter logs and throws GAMSdkException, so every
   * read of this property can fail.
   */
  private val requestLayout: IAdLayout
    get() = when {
      nativeAd?.advertiser != null -> {
        resource.nativeAdRequestParam.gamContentLayout
          ?: throw GAMSdkException(requestContext.placementId, requestContext.transactionId, ALXSDKOtherError.GAMLayoutNotFound("Content").errorMessage).also { AlloxSDKLogger.e(it.toString()) }
      }
      else -> {
        resource.nativeAdRequestParam.gamAppInstallLayout
          ?: throw GAMSdkException(requestContext.placementId, requestContext.transactionId, ALXSDKOtherError.GAMLayoutNotFound("App Install").errorMessage).also { AlloxSDKLogger.e(it.toString()) }
      }
    }

  init {
    // Set by the failure listener and polled by the helper thread. Because it is atomic, setting
    // it after errorMessage is written makes that message visible to the thread that later reads
    // the flag.
    val loadFailure = AtomicBoolean(false)
    var errorMessage = ""
    val adLoader = AdLoader.Builder(applicationContext, resource.adUnitId).apply {
      // Storing the ad here ends the polling loop below.
      forNativeAd {
        nativeAd = it
        AlloxSDKLogger.d("GoogleMobileAds returned headline is \"${it.headline ?: ""}\", callToAction is \"${it.callToAction ?: ""}\", body is \"${it.body ?: ""}\", advertiser is \"${it.advertiser ?: ""}\"")
      }
      withAdListener(object : AdListener() {
        override fun onAdClicked() {
          super.onAdClicked()
          AlloxSDKLogger.d("GoogleMobileAds native ad notified that click event was fired.(pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
          // Clicks are forwarded as ActionEvent.Click only when a delegate is set; impressions
          // below are only logged.
          delegate?.didReceiveEvent(ActionEvent.Click)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
          super.onAdFailedToLoad(error)
          AlloxSDKLogger.d("returned error at failure delegate method, GAMNativeAdGenerator. localized description is following. ${error.message}")
          // The message is stored before the flag is set, so it is already present when the
          // waiting side sees the failure.
          errorMessage = error.message
          loadFailure.set(true)
        }

        override fun onAdImpression() {
          super.onAdImpression()
          AlloxSDKLogger.d("GoogleMobileAds native ad notified that imp event was fired.(pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        }

        override fun onAdLoaded() {
          super.onAdLoaded()
          AlloxSDKLogger.d("request to Google for native ad was success.")
        }
      })
    }.build()

    // The helper thread only posts the request to the main looper and then waits.
    val requestThread = thread {
      // Request on the main thread.
      Handler(Looper.getMainLooper()).post {
        AlloxSDKLogger.d("request to Google for native ad with following parameters, adUnitId: ${resource.adUnitId}.")
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
      }

      // Wait until an ad is loaded or the request fails.
      while (nativeAd == null && !loadFailure.get()) {
        // Polls every 10 ms, so the 60000 ms join below allows roughly 6000 checks before the
        // caller stops waiting.
        Thread.sleep(10)
      }
    }
    // Wait up to 60 seconds for the request.
    try {
      // join returns after 60000 ms even if the helper thread is still polling, and the checks
      // below then tell the outcomes apart. If the waiting thread is interrupted, the exception
      // lands in the catch and is reported as a RequestGoogle error.
      requestThread.join(60000)
    } catch (e: Exception) {
      val error = ALXSDKOtherError.RequestGoogle(resource.adUnitId, e.message ?: "")
      AlloxSDKLogger.e(error.errorMessage)
      throw ALXException(error)
    }
    // Failure is checked before the null check, so a load error reported by Google takes
    // precedence over the generic timeout message.
    if (loadFailure.get()) {
      val error = ALXSDKOtherError.RequestGoogle(resource.adUnitId, errorMessage)
      AlloxSDKLogger.e(error.errorMessage)
      throw ALXException(error)
    }
    // Reached when neither the ad callback nor the failure listener fired within the wait.
    if (nativeAd == null) {
      val error = ALXSDKOtherError.RequestGoogle(resource.adUnitId, "No ads or server error")
      AlloxSDKLogger.e(error.errorMessage)
      throw ALXException(error)
    }
  }

  /**
   * Every layout id is optional, and a null id skips that asset entirely. Each id that is present
   * is converted with toInt, looked up in adView and cast to the expected widget type, so a
   * missing or mismatched view throws. Assets the ad provides are registered on adView, filled in
   * and shown. Absent assets are set to INVISIBLE, which keeps their space in the layout.
   */
  private fun linkNativeAdView(adView: NativeAdView, nativeAd: NativeAd, layout: IAdLayout) {
    // Set the media view.
    layout.mainMediaId?.toInt()?.let { id ->
      val mediaView = adView.findViewById<View>(id) as MediaView
      if (nativeAd.mediaContent != null) {
        adView.mediaView = mediaView
        adView.mediaView?.mediaContent = nativeAd.mediaContent!!
        adView.mediaView?.visibility = View.VISIBLE
      } else {
        mediaView.visibility = View.INVISIBLE
      }
    }

    // Set other ad assets.
    layout.titleTextId?.toInt()?.let { id ->
      val headlineView = adView.findViewById<View>(id) as TextView
      if (nativeAd.headline != null) {
        adView.headlineView = headlineView
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.headlineView?.visibility = View.VISIBLE
      } else {
        headlineView.visibility = View.INVISIBLE
      }
    }
    layout.mainTextId?.toInt()?.let { id ->
      val bodyView = adView.findViewById<View>(id) as TextView
      if (nativeAd.body != null) {
        adView.bodyView = bodyView
        (adView.bodyView as TextView).text = nativeAd.body
        adView.bodyView?.visibility = View.VISIBLE
      } else {
        bodyView.visibility = View.INVISIBLE
      }
    }
    layout.callToActionTextId?.toInt()?.let { id ->
      val callToActionView = adView.findViewById<View>(id) as TextView
      if (nativeAd.callToAction != null) {
        adView.callToActionView = callToActionView
        (adView.callToActionView as TextView).text = nativeAd.callToAction
        adView.callToActionView?.visibility = View.VISIBLE
      } else {
        callToActionView.visibility = View.INVISIBLE
      }
    }
    layout.adIconId?.toInt()?.let { id ->
      val iconView = adView.findViewById<View>(id) as ImageView
      if (nativeAd.icon != null) {
        adView.iconView = iconView
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
        adView.iconView?.visibility = View.VISIBLE
      } else {
        iconView.visibility = View.INVISIBLE
      }
    }
    layout.starRatingViewId?.toInt()?.let { id ->
      val starRatingView = adView.findViewById<View>(id) as RatingBar
      // starRating is a Double, and RatingBar takes a Float, hence the conversion when it is set.
      if (nativeAd.starRating != null) {
        adView.starRatingView = starRatingView
        (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        adView.starRatingView?.visibility = View.VISIBLE
      } else {
        starRatingView.visibility = View.INVISIBLE
      }
    }
    layout.advertiserTextId?.toInt()?.let { id ->
      val advertiserView = adView.findViewById<View>(id) as TextView
      if (nativeAd.advertiser != null) {
        adView.advertiserView = advertiserView
        (adView.advertiserView as TextView).text = nativeAd.advertiser
        adView.advertiserView?.visibility = View.VISIBLE
      } else {
        advertiserView.visibility = View.INVISIBLE
      }
    }

    // Called last, so the ad is attached to the view only after every asset view above has been
    // assigned.
    adView.setNativeAd(nativeAd)
  }

  /**
   * Method to release this object's resource.
   */
  fun destroy() {
    // The null-guarded call does nothing when no ad was stored.
    nativeAd?.destroy()
  }

  /**
   * An internal method to render Google Mobile Ads native ad with custom layout.
   *
   * @param context A context
   * @param parent A parent view.
   * @param success Callback this method when rendering ad was success.
   * @param failure Callback this method when rendering ad was failed.
   * @param callbacks A completion callback for executing asynchronous task.
   */
  override fun renderAd(
    context: Context,
    parent: ViewGroup?,
    success: () -> Unit,
    failure: (Throwable) -> Unit,
    callbacks: CompleteAsyncTaskCallbacks?,
  ): Pair<View, Long> {
    // If no ad is stored, the else branch throws a GAMSdkException carrying the unknown-error
    // message.
    if (nativeAd != null) {
      // The getter is read once into a local, so the same layout, chosen by the advertiser check,
      // is used for both inflation and linking.
      val requestLayout = requestLayout
      val nativeAdView = getView(context, parent, requestLayout) as NativeAdView
      linkNativeAdView(nativeAdView, nativeAd!!, requestLayout)
      success()
      // The Long half of the returned pair is always -1 in this method.
      return Pair(nativeAdView, -1)
    } else {
      throw GAMSdkException(requestContext.placementId, requestContext.transactionId, ALXSDKResponseError.UnknownError.errorMessage).also { AlloxSDKLogger.e(it.toString()) }
    }
  }

  companion object {
    /** The loader's forNativeAd callback, for a dispatcher that hands the loaded ad on. */
    @JvmStatic
    fun handleNativeAdLoaded(target: GAMNativeAd, ad: NativeAd) {
      // Writes the same volatile field that the init block polls, so calling this during
      // construction ends the wait just as the loader callback does.
      target.nativeAd = ad
      AlloxSDKLogger.d("GoogleMobileAds returned headline is \"${ad.headline ?: ""}\", callToAction is \"${ad.callToAction ?: ""}\", body is \"${ad.body ?: ""}\", advertiser is \"${ad.advertiser ?: ""}\"")
    }
  }
}
