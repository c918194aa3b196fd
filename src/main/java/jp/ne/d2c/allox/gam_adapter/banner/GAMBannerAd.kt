/*
 * Renders a Google Ad Manager banner for an ad resource. It builds an AdManagerAdView, sizes it
 * from the requested banner size, attaches a listener, starts a load and returns the view at once.
 * The caller learns the load outcome later through the success or failure callback, and only the
 * first result is reported. Clicks are forwarded to the delegate as click events, while
 * impressions are only logged.
 */
package jp.ne.d2c.allox.gam_adapter.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.GAMBannerAdResource
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKOtherError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class GAMBannerAd(
        private val resource: GAMBannerAdResource,
        private val requestContext: RequestContext
) : AbstractALXAdContent() {

    override fun renderAd(context: Context, parent: ViewGroup?, success: () -> Unit, failure: (Throwable) -> Unit, callbacks: CompleteAsyncTaskCallbacks?): Pair<View, Long> {

        val adView = AdManagerAdView(context)
        adView.adUnitId = resource.adUnitId
        // Unknown sizes fall back to the standard banner, e.g. ALLOX_MEDIUM_SIZE maps to
        // MEDIUM_RECTANGLE and any other string maps to BANNER.
        val adSize = when(resource.bannerAdRequestParam.bannerSize){
            "ALLOX_BANNER_SIZE" -> AdSize.BANNER
            "ALLOX_MEDIUM_SIZE" -> AdSize.MEDIUM_RECTANGLE
            else -> AdSize.BANNER
        }
        adView.adSize = adSize
        // Shared by the listener so that only the first loaded or failed notification reaches the
        // caller, and any later ones are ignored.
        var loadFinish = false
        adView.adListener = object: AdListener(){
            override fun onAdClicked() {
                super.onAdClicked()
                AlloxSDKLogger.d("GoogleMobileAds banner ad notified that click event was fired.(pid:" + requestContext.placementId + ", tid:" + requestContext.transactionId + ")")
                delegate?.didReceiveEvent(ActionEvent.Click)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                if (!loadFinish) {
                    AlloxSDKLogger.d("returned error at failure delegate method, GAMBannerAd. localized description is following. ${error.message}")

                    // The SDK's error message is wrapped, together with the ad unit ID, into an
                    // ALXException before it is passed to failure.
                    val err = ALXSDKOtherError.RequestGoogle(resource.adUnitId, error.message)
                    AlloxSDKLogger.e(err.errorMessage)
                    failure(ALXException(err))
                    loadFinish = true
                }
            }

            // Nothing is forwarded to the delegate here; the impression is only logged.
            override fun onAdImpression() {
                super.onAdImpression()
                AlloxSDKLogger.d("GoogleMobileAds banner ad notified that imp event was fired.(pid:" + requestContext.placementId + ", tid:" + requestContext.transactionId + ")")

            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if(!loadFinish){
                    AlloxSDKLogger.d("request to Google for banner ad was success.")
                    success()
                    loadFinish = true
                }
            }
        }

        AlloxSDKLogger.d("request to gam for banner ad with following parameters, adUnitId: ${adView.adUnitId}, size: ${resource.bannerAdRequestParam.bannerSize}.")
        val adRequest = AdManagerAdRequest.Builder().build()
        // Loading is asynchronous, so the listener callbacks run after this method has returned.
        adView.loadAd(adRequest)

        // The view is returned before loading finishes, and the second value is always -1 here.
        return Pair(adView, -1L)
    }
}
