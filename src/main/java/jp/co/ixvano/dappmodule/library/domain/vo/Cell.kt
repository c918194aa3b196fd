package jp.co.ixvano.dappmodule.library.domain.vo

/**
 * セルモデル
 */
sealed interface Cell {
    /**
     * Nrセルモデル
     */
    data class Nr(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val nci: Long?,
        val nrarfcn: Int?,
        val pci: Int?,
        val tac: Int?,
        val mcc: String?,
        val mnc: String?,
        val bands: List<Int>,
    ) : Cell

    /**
     * Lteセルモデル
     */
    data class Lte(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val bandWidth: Int?,
        val ci: Int?,
        val earfcn: Int?,
        val pci: Int?,
        val tac: Int?,
        val mcc: String?,
        val mnc: String?,
        val mobileNetworkOperator: String?,
        val bands: List<Int>,
    ) : Cell

    /**
     * Gsmセルモデル
     */
    data class Gsm(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val arfcn: Int?,
        val bsic: Int?,
        val cid: Int?,
        val lac: Int?,
        val mcc: String?,
        val mnc: String?,
        val mobileNetworkOperator: String?,
    ) : Cell

    /**
     * Wcdmaセルモデル
     */
    data class Wcdma(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val cid: Int?,
        val lac: Int?,
        val psc: Int?,
        val uarfcn: Int?,
        val mcc: String?,
        val mnc: String?,
        val mobileNetworkOperator: String?,
    ) : Cell

    /**
     * TdScdmaセルモデル
     */
    data class Tdscdma(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val cid: Int?,
        val cpid: Int?,
        val lac: Int?,
        val uarfcn: Int?,
        val mcc: String?,
        val mnc: String?,
        val mobileNetworkOperator: String?,
    ) : Cell

    /**
     * Cdmaセルモデル
     */
    data class Cdma(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
        val baseStationId: Int?,
        val baseStationLatitude: Int?,
        val baseStationLongitude: Int?,
        val networkId: Int?,
        val systemId: Int?,
    ) : Cell

    /**
     * 不明なセルモデル
     */
    data class Unknown(
        val isRegistered: Boolean,
        val cellConnectionStatus: Int,
        val timestampMillis: Long,
        val operatorAlphaLong: String?,
        val operatorAlphaShort: String?,
    ) : Cell
}
