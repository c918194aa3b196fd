/*
 * Sets lpOpenMethod from the int stored under the JSON key "lp_open_method".
 */
package jp.ne.d2c.allox.domain.model

@JvmSynthetic
internal inline fun DeliveryResponseCompat.NPlacementInfoParser.PlacementInfo() {
    lpOpenMethod = getInt("lp_open_method")
}
