/*
 * WebViewClient for ad content whose behaviour is chosen by Type. For ALLOX_BANNER, a finished
 * page calls success, and clicked links go to ClickOpen according to openMethod instead of loading
 * in place. For ACTIVITY, ClickOpen.needOpenBrowser decides each navigation, and NONE returns true
 * so links are not loaded. Load and SSL errors pass through failureAppSend, which reports failure
 * at most once and never after a banner page has finished.
 */
package jp.ne.d2c.internal.common

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import jp.ne.d2c.internal.common.enums.OpenMethod
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class WebViewClientImpl<T>(

    private val context: Context,
    private val type: Type = Type.NONE,
    private var success: () -> Unit = {},
    private val failure: (error: Throwable) -> Unit = {},
    private val delegate: AdContentDelegate? = null,
    private val openMethod: OpenMethod = OpenMethod.BROWSER,
    private val key: String = "",
    private val clazz: Class<T>? = null
) : WebViewClient() {
    enum class Type {
        ALLOX_BANNER, ACTIVITY, NONE
    }

    // Set by the first failure or by a finished banner page; once it is true, failureAppSend does
    // nothing.
    private var mInitLoadFlag = false
    private fun failureAppSend(message: String?) {
        if (!mInitLoadFlag) {
            mInitLoadFlag = true
            failure(ALXException(ALXSDKLocalError.PlatformRenderError(message ?: "")))
            // Replacing success with a no-op keeps a later onPageFinished from reporting success
            // after a failure was sent.
            success = {}
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AlloxSDKLogger.d("onPageFinished")

        when (type) {

            Type.ALLOX_BANNER -> {
                success()
                mInitLoadFlag = true
            }
            else -> {}
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AlloxSDKLogger.d("onPageStarted")
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        failureAppSend(description)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // If error is null, the safe call gives null and toString turns it into the text null.
        failureAppSend(error?.description.toString())
    }

    // The base implementation cancels the load; the SSL error text is then reported as a render
    // failure.
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        failureAppSend(error.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null view or URL returns false, which lets the WebView load the page itself.
        if (view == null || url == null) return false
        when (type) {
            Type.ALLOX_BANNER -> {

                when (openMethod) {
                    OpenMethod.BROWSER -> {
                        ClickOpen.openBrowser(context, url, delegate)
                        return true
                    }
                    OpenMethod.WEB_VIEW -> {
                        ClickOpen.openWebView(context, url, delegate, key, clazz)
                        return true
                    }
                    else -> return true
                }
            }
            Type.ACTIVITY -> {
                return ClickOpen.needOpenBrowser(url, view)
            }
            else -> {}
        }
        // Reached only for NONE; returning true stops the WebView from loading the link.
        return true
    }

    // Uses the same routing as the String overload but has no null check. Keep both in step,
    // because the system calls one or the other depending on the API level.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        when (type) {
            Type.ALLOX_BANNER -> {
                AlloxSDKLogger.d("open_method: $openMethod")

                when (openMethod) {
                    OpenMethod.BROWSER -> {
                        ClickOpen.openBrowser(context, url, delegate)
                        return true
                    }
                    OpenMethod.WEB_VIEW -> {
                        ClickOpen.openWebView(context, url, delegate, key, clazz)
                        return true
                    }
                    else -> return true
                }
            }
            Type.ACTIVITY -> {
                return ClickOpen.needOpenBrowser(url, view)
            }
            else -> {}
        }
        return true
    }


}
