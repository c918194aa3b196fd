/*
 * Wraps a JSON object in NTitleParser; @JvmSynthetic hides it from Java callers.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun TitleParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NTitleParser(json)
