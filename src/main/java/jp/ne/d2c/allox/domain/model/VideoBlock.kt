/*
 * Reads adm as a string, then parses the nested "ext" object with ExtParserFactory and Ext().
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NVideoParser.Video() {
    adm = getString("adm")
    ext = get("ext", ::ExtParserFactory, { it.Ext() })
}
