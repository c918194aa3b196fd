/*
 * Wraps a JSON object in NResourcesParser, the parser that the Ext block passes to getList.
 */
package jp.ne.d2c.allox.domain.model

import org.json.JSONObject

@JvmSynthetic
internal inline fun ResourceParserFactory(json: JSONObject) =
    DeliveryResponseCompat.NResourcesParser(json)
