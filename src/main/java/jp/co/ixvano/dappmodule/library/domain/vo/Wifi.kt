/*
 * Holds one Wi-Fi reading: signal strength, network name and an optional BSSID.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

data class Wifi(
    val rssi: Int,
    val ssid: String,
    val bssid: String?
)
