/*
 * Holds one round-trip-time measurement as an immutable value, combining its outcome, packet
 * counts and average RTT with location fixes, network and cell radio readings, and app and device
 * details. Nullable fields may be absent, while the identifier, operator, date, result code,
 * network type and version details are always required.
 */
package jp.co.ixvano.dappmodule.library.domain.entity

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * Being a data class, equality and hashing cover every field, so two results sharing a
 * measurementId but differing elsewhere are unequal.
 */
data class RttMeasurementResult(
    val measurementId: MeasurementId,
    val operatorName: String,
    val simOperatorName: String?,
    val accessPointName: String?,
    val measureDate: Long,
    val executeResult: Int,
    val foregroundApp: String?,
    val sendPacketNum: Int?,
    val receivePacketNum: Int?,
    val sendPacketDataSize: Long?,
    val rttAvgMillis: Double?,
    val locationProvider: Int?,
    val locationLat: Double?,
    val locationLon: Double?,
    val locationAltitude: Double?,
    val locationAccuracy: Float?,
    val locationSpeed: Float?,
    val locationBearing: Float?,
    val networkType: NetworkType,
    val networkDetail: Int,
    val wifiRssi: Int?,
    val ssid: String?,
    val lac: Int?,
    val cid: Int?,
    val psc: Int?,
    val cdmaNetworkId: Int?,
    val cdmaSystemId: Int?,
    val tac: Int?,
    val arfcn: Int?,
    val rsrp: Int?,
    val rsrq: Int?,
    val rssi: Int?,
    val rssnr: Int?,
    val cqi: Int?,
    val timingAdvance: Int?,
    val moduleVersion: Int,
    val apkPackageName: String,
    val apkVersion: Int,
    val osVersion: String,
    val model: String
) {
    /**
     * Cellular generations are split finely, with LTE against LTE Advanced and 5G non-standalone
     * against standalone, while Wi-Fi is one value.
     */
    enum class NetworkType {
        UNKNOWN,
        CELL_2G,
        CELL_3G,
        CELL_LTE,
        CELL_LTE_ADVANCED,
        CELL_5G_NSA,
        CELL_5G_SA,
        WIFI
    }
}
