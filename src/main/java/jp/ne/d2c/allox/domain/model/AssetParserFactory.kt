/*
 * Wraps a JSON object in NAssetParser; @JvmSynthetic hides it from Java callers.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun AssetParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NAssetParser(json)
