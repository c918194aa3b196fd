/*
 * Renders a non-video native ad into the layout described by the resource. It gets a root view,
 * fills in the title, advertiser text and main image, hides the call-to-action and ad-icon views,
 * and sets up click handling. Taps on the root or any filled view open the click URL in a browser
 * or an in-app web view, chosen by the resource's open method. The privacy view shows the imark
 * image and opens the opt-out URL in the same way, or is hidden when that URL is null or empty.
 * renderAd runs synchronously and calls success before it returns the view.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.native_

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import jp.ne.d2c.allox.activity.WebViewActivity
import jp.ne.d2c.allox.sdk.R
import jp.ne.d2c.allox.sdk.exception.ALXSdkException
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.ClickOpen
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource
import jp.ne.d2c.internal.common.enums.OpenMethod
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class AlloxNativeAd(
    val resource:AlloxNativeAdResource,
    val requestContext: RequestContext
): AbstractALXAdContent() {

    /**
     * Gives every view in views the same listener, so tapping the root, title, image or advertiser
     * text all act alike. The open method is read from resource at click time, not when the
     * listener is attached. Any open method other than BROWSER or WEB_VIEW only logs the click.
     */
    private fun setAdViewClickListener(context: Context, views: List<View>, clickUrl: String){
        // One shared listener opens the click URL for every clickable view
        val listener = View.OnClickListener {
            AlloxSDKLogger.d( "AdView Clicked!!" )

            val openMethod = resource.openMethod
            AlloxSDKLogger.d( "open_method: $openMethod" )
            when (openMethod) {
                OpenMethod.BROWSER ->{
                    // Passes the inherited delegate to ClickOpen, while the opt-out listener
                    // passes null in the same place.
                    ClickOpen.openBrowser(context, clickUrl, delegate)
                }
                OpenMethod.WEB_VIEW ->{
                    // WebViewActivity and the literal "url" are handed to ClickOpen as they stand.
                    ClickOpen.openWebView(context, clickUrl, delegate, "url", WebViewActivity::class.java)
                }
                else ->{}
            }
            AlloxSDKLogger.d( "AdView Clicked Intent Exec End" )
        }
        views.forEach { it.setOnClickListener(listener) }
    }

    private fun setOptoutViewClickListener(context: Context, view: View, optoutUrl: String){
        // An empty URL leaves the view with no listener set here, even though renderAd already
        // filters empty values before calling.
        if (optoutUrl.isEmpty()){
            return
        }
        view.setOnClickListener {
            AlloxSDKLogger.d("Optout Clicked!!")
            val openMethod = resource.openMethod
            when (openMethod) {
                OpenMethod.BROWSER -> {
                    // Opt-out clicks go to ClickOpen without the ad's delegate.
                    ClickOpen.openBrowser(context, optoutUrl, null)
                }
                OpenMethod.WEB_VIEW -> {
                    ClickOpen.openWebView(context, optoutUrl, null, "url", WebViewActivity::class.java)
                }
                else -> {}
            }
        }
    }

    /**
     * Throws ALXSdkException before touching any view when the context is a destroyed Activity.
     * Otherwise it fills the layout, calls success and returns the view paired with -1L. failure
     * and callbacks are not used by this implementation.
     */
    override fun renderAd(
        context: Context,
        parent: ViewGroup?,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
        callbacks: CompleteAsyncTaskCallbacks?
        ): Pair<View,Long> {

        AlloxSDKLogger.i("renderAd by AlloxNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
        // Only Activity contexts are checked, so a non-Activity context always goes on to
        // rendering.
        if (context is Activity && context.isDestroyed) {
            val error = ALXSDKLocalError.ActivityAlreadyDestroyed
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXSdkException(
                requestContext.placementId,
                requestContext.transactionId,
                error.errorMessage
            )
        }

        val title = resource.titleText
        val advertiser = resource.advertiserText
        val mainImageUrl = resource.mainImageUrl
        val optoutUrl = resource.optoutUrl
        val clickUrl = resource.clickUrl

        val adLayout = resource.layout

        // getView is inherited. The root it returns is always the first entry in clickViews.
        val view = getView(context, parent, adLayout)
        val clickViews = mutableListOf(view)

        // Each optional id is looked up only when the layout sets it. A null id or an unmatched
        // view leaves that slot unchanged and keeps it out of clickViews.
        var titleTextView = adLayout.titleTextId?.let { view.findViewById<TextView>(it) }
        if (titleTextView != null) {
            clickViews.add(titleTextView)
            titleTextView.text = title
        }

        var imageView = adLayout.mainMediaId?.let { view.findViewById<ImageView>(it) }
        if (imageView!=null) {
            clickViews.add(imageView)
            // A null main image URL reaches getImage as an empty string.
            getImage(imageView, mainImageUrl ?: "")
        }

        var adversiterTextView = adLayout.advertiserTextId?.let { view.findViewById<TextView>(it) }
        if (adversiterTextView!=null) {
            clickViews.add(adversiterTextView)
            adversiterTextView.text = advertiser
        }

        var cta = adLayout.callToActionTextId?.let { view.findViewById<View>(it) }
        // The call-to-action and ad-icon views are hidden whenever they exist, since this ad type
        // fills neither.
        if (cta!=null){
            cta.visibility = View.GONE
        }

        var adIcon = adLayout.adIconId?.let { view.findViewById<View>(it) }
        if (adIcon!=null){
            adIcon.visibility = View.GONE
        }

        // Without a click URL no listener is attached, so none of the views react to taps.
        if (clickUrl != null) {
            setAdViewClickListener(context, clickViews, clickUrl)
        }

        val privacyInformationId = adLayout.privacyInformationId
        if (privacyInformationId != null) {
            val optoutView: ImageView = view.findViewById(privacyInformationId)
            // Example: an optoutUrl of null or "" hides the privacy view, while "x" shows imark
            // and opens "x" when tapped.
            if (optoutUrl != null && optoutUrl.isNotEmpty()) {
                optoutView.setImageResource(R.drawable.imark)
                setOptoutViewClickListener(context, optoutView, optoutUrl)
            } else {
                optoutView.visibility = View.GONE
            }
        }

        // success is invoked before the pair is returned, so the caller's handler runs before it
        // has the view.
        success()
        AlloxSDKLogger.i("succeed to renderAd by AlloxNativeAd. (pid:${requestContext.placementId},tid${requestContext.transactionId})")
        // The second value is fixed at -1L here, whereas the video banner returns its generated id
        // in that slot.
        return Pair(view, -1L)
    }
}
