/*
 * Fills resources through getList, which creates parsers with ResourceParserFactory and applies
 * Resource() to them.
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NExtParser.Ext() {
    resources = getList("resources", ::ResourceParserFactory, { it.Resource() })
}
