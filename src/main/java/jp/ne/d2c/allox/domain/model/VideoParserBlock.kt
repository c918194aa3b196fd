/*
 * Fills a VideoParser's adm, event and ext fields from its keys, reading the type and value of
 * each ext resource through nested parsers.
 */
package jp.ne.d2c.allox.domain.model

import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NEventParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NExtParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.NResourcesParser
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat.VideoParser

class VideoParserBlock(
  private val eventBlock: (NEventParser) -> Unit,
) : (VideoParser) -> Unit {
  override fun invoke(parser: VideoParser) {
    parser.adm = parser.getString("adm")
    // Each event entry is passed to the supplied handler, with this being the NEventParser that
    // the constructor reference built for that entry.
    parser.event = parser.getList("event", ::NEventParser) { eventBlock(this) }
    parser.ext =
      parser.get("ext", ::NExtParser) {
        resources =
          getList("resources", ::NResourcesParser) {
            type = getInt("type")
            value = getString("value")
          }
      }
  }
}
