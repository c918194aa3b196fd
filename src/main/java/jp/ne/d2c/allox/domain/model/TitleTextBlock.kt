/*
 * Sets the NTitleParser's text from the JSON "text" string.
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NTitleParser.TitleText() {
    text = getString("text")
}
