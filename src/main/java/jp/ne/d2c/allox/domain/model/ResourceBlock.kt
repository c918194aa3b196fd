/*
 * Sets type as an int and value as a string from their JSON keys.
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NResourcesParser.Resource() {
    type = getInt("type")
    value = getString("value")
}
