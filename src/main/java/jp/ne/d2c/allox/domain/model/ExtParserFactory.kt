/*
 * Wraps a JSON object in NExtParser, the parser that the Video block passes to get.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun ExtParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NExtParser(json)
