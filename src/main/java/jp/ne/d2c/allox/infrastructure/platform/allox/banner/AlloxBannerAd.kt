/*
 * Renders an Allox banner by loading the resource's HTML into a new JavaScript-enabled WebView
 * under baseUrl. The success and failure callbacks are handed to WebViewClientImpl along with
 * openMethod, the delegate and WebViewActivity. Load results are therefore reported through that
 * client rather than by renderAd's own return.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.ne.d2c.allox.activity.WebViewActivity
import jp.ne.d2c.internal.common.AbstractALXAdContent
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.WebViewClientImpl
import jp.ne.d2c.internal.common.loadDataWithBaseURL
import jp.ne.d2c.internal.common.delivery.AlloxBannerAdResource
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * Allox向けバナー広告用の実装クラスです。
 */
internal class AlloxBannerAd(
    private val resource: AlloxBannerAdResource,
    private val baseUrl: String,
    private val requestContext: RequestContext
) : AbstractALXAdContent() {
    /**
     * 広告をViewに埋め込みます。
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun renderAd(context: Context, parent: ViewGroup?, success: () -> Unit, failure: (Throwable) -> Unit, callbacks: CompleteAsyncTaskCallbacks?): Pair<View, Long> {
        AlloxSDKLogger.i("renderAd by AlloxBannerAd. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        // APIレスポンスからパラメータを取得します。
        val html: String = resource.html
        val openMethod = resource.openMethod

        // HTMLをレンダリングするWebViewを生成します。
        val webView = WebView(context.applicationContext, null)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClientImpl(context, WebViewClientImpl.Type.ALLOX_BANNER, success, failure, delegate, openMethod, "url", WebViewActivity::class.java)
        webView.loadDataWithBaseURL(baseUrl, html)

        AlloxSDKLogger.i("succeed to renderAd by AlloxBannerAd. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})")
        // Returns the WebView right after starting the load, paired with -1L.
        return Pair(webView, -1L)
    }
}
