/*
 * Holds the intent extra key carrying WebViewActivity's URL to load.
 */
@file:JvmName("WebViewActivityKt")

package jp.ne.d2c.allox.activity

internal const val EXTRA_URL = "url"
