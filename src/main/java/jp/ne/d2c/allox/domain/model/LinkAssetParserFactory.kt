/*
 * Wraps a JSON object in NLinkAssetParser; @JvmSynthetic hides it from Java callers.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun LinkAssetParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NLinkAssetParser(json)
