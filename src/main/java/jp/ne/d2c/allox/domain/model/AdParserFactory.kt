/*
 * Wraps a JSON object in NAdParser; @JvmSynthetic hides it from Java callers.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun AdParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NAdParser(json)
