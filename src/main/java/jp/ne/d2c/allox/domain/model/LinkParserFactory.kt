/*
 * Wraps a JSON object in NLinkParser, the same parser type AssetLinkParserFactory returns.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun LinkParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NLinkParser(json)
