/*
 * Two-argument shortcut that loads an HTML string as UTF-8 text/html against a base URL, with no
 * history URL.
 */
@file:JvmName("WebViewClientImplKt")

package jp.ne.d2c.internal.common

import android.webkit.WebView

private const val ENCODING = "UTF-8"
private const val MIME_TYPE = "text/html; charset=UTF-8"
fun WebView.loadDataWithBaseURL(baseUrl: String, html: String) {
    loadDataWithBaseURL(baseUrl, html, MIME_TYPE, ENCODING, null)
}
