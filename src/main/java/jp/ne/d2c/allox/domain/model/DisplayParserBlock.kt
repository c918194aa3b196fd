/*
 * Fills an NDisplayParser's fields by reading its keys, descending into the native object and each
 * of its asset entries with nested parser blocks. The caller supplies only the handler for event
 * entries.
 */
package jp.ne.d2c.allox.domain.model

import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NDataParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NDisplayParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NEventParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NImageParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NNativeParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NVideoParser

class DisplayParserBlock(
  private val eventBlock: (NEventParser) -> Unit,
) : (NDisplayParser) -> Unit {
  override fun invoke(parser: NDisplayParser) {
    parser.adm = parser.getString("adm")
    parser.w = parser.getInt("w")
    parser.h = parser.getInt("h")
    // The event handler is wrapped in EventBlockAdapter before it reaches getList, whereas
    // VideoParserBlock calls its handler from a lambda.
    parser.event = parser.getList("event", ::NEventParser, EventBlockAdapter(eventBlock))
    parser.native =
      parser.get("native", ::NNativeParser) {
        link = get("link", linkAssetParser, linkAssetBlock)
        asset =
          getList("asset", assetParser) {
            id = getInt("id")
            req = getInt("req")
            link = get("link", linkParser, linkBlock)
            title = get("title", titleParser, titleBlock)
            data =
              get("data", ::NDataParser) {
                type = getInt("type")
                value = getString("value")
              }
            image =
              get("image", ::NImageParser) {
                type = getInt("type")
                url = getString("url")
              }
            video = get("video", ::NVideoParser, videoBlock)
          }
      }
  }
}
