/*
 * Constants for the debug button that renderAd adds to native ad views that have traces.
 */
package jp.ne.d2c.allox.sdk

private const val WC = -2
internal const val DEBUG_BUTTON_TEXT = "Debug"
internal const val DEBUG_BUTTON_ALPHA = .75f
