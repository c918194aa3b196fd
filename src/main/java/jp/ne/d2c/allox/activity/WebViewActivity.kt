/*
 * Shows a WebView that loads the URL passed in the EXTRA_URL extra, with JavaScript enabled and
 * page navigation handled by WebViewClientImpl in its activity mode.
 */
package jp.ne.d2c.allox.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.ne.d2c.allox.sdk.databinding.LayoutWebviewBinding
import jp.ne.d2c.internal.common.WebViewClientImpl
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlloxSDKLogger.d("onCreate start")
        val binding = LayoutWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or bundle yields an empty string instead of null, so loadUrl always gets
        // a non-null argument.
        val url = intent.extras?.getString(EXTRA_URL).orEmpty()
        binding.alloxSdkWebview.apply {
            webViewClient = WebViewClientImpl<WebViewActivity>(this@WebViewActivity, WebViewClientImpl.Type.ACTIVITY, key = EXTRA_URL)
            settings.javaScriptEnabled = true
        }
        binding.alloxSdkWebview.loadUrl(url)
        AlloxSDKLogger.d("onCreate end")
    }
}
