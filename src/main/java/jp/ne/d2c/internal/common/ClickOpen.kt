/*
 * Opens an ad's click target through an external app, the browser or an in-app WebView activity,
 * and reports the click to an AdContentDelegate. needOpenBrowser serves WebView URL handling: it
 * hands non-http(s) URLs to the system and leaves the rest in the WebView. openWebView sends
 * non-http(s) URLs to openBrowser, which reports and launches only when ValidApplication accepts
 * the intent. It sends http(s) URLs to the given Activity class, with the URL as an extra under
 * key.
 */
package jp.ne.d2c.internal.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * クリックアクションの場合、遷移先開く物
 * */
object ClickOpen {

    /**
     * webviewリダイレクト先が、アプリ起動 or ブラウザ間で切り替え
     * @return Boolean webviewで表示するか判定の結果
     */
    fun needOpenBrowser(
        url: String,
        view: WebView
    ): Boolean {
        // Returns true for any non-http(s) URL, even when starting the activity fails, so the
        // WebView never loads it.
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                val notebrowsable = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(notebrowsable)
            } catch (e: Exception) {
                AlloxSDKLogger.d("browser open error")
            }
            return true
        }
        return false
    }

    /**
     * Amazonの広告の場合、直接Amazonのアプリで開くようにするメソッド
     */
    fun openAmazon(delegate: AdContentDelegate?, url: String, context: Context) {
        // Unlike openBrowser, this reports the click before launching, so the click counts even if
        // startActivity then fails.
        delegate?.didReceiveEvent(ActionEvent.Click)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        // FLAG_ACTIVITY_NEW_TASK allows context to be a non-Activity context.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ブラウザで広告のクリックUrlを開くメソッド
     * */
    fun openBrowser(
            context: Context,
            clickUrl: String,
            delegate: AdContentDelegate? = null
    ) {
        val uri = Uri.parse(clickUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val hasValidApp = ValidApplication(context).validCheck(intent, clickUrl)
        // When no handler is found, no click is reported and nothing opens.
        if (hasValidApp) {
            delegate?.didReceiveEvent(ActionEvent.Click)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * WebViewで広告のクリックUrlを開くメソッド
     * @param context アプリのcontext
     * @param clickUrl 広告のクリック先URL
     * @param delegate クリックイベントを送信するためのインターフェース
     * @param key 遷移先のActivityに渡すためのKey
     * @param clazz 遷移先のActivityのクラス
     * */
    fun <T> openWebView(
            context: Context,
            clickUrl: String,
            delegate: AdContentDelegate? = null,
            key: String = "", // 遷移先のActivityに渡すためのKey
            clazz: Class<T>?
    ) {
        if (!(clickUrl.startsWith("http://") || clickUrl.startsWith("https://"))) {
            this.openBrowser(context, clickUrl, delegate)
        } else {
            delegate?.didReceiveEvent(ActionEvent.Click)
            val intent = Intent(context, clazz)
            intent.putExtra(key, clickUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
