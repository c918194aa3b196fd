/*
 * Reads id and req as ints, then parses the nested "link" object with AssetLinkParserFactory and
 * AssetLinkUrl.
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NLinkAssetParser.LinkAsset() {
    id = getInt("id")
    req = getInt("req")
    link = get("link", ::AssetLinkParserFactory, { it.AssetLinkUrl() })
}
