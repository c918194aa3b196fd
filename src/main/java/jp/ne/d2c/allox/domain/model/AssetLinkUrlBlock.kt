/*
 * Sets the NLinkParser's url from the JSON "url" string, like LinkUrl does.
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NLinkParser.AssetLinkUrl() {
    url = getString("url")
}
