/*
 * Models a cellular signal reading as a sealed set of immutable data classes, one per radio type
 * plus Legacy and Unknown, so a `when` over Signal can be exhaustive without an else branch.
 * Nullable Int fields can hold absent readings, while every variant requires a non-null level.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

sealed interface Signal {

    data class Lte(
        val asuLevel: Int?,
        val cqi: Int?,
        val cqiTableIndex: Int?,
        val dbm: Int?,
        val level: Int,
        val rsrp: Int?,
        val rsrq: Int?,
        val rssi: Int?,
        val rssnr: Int?,
        val timingAdvance: Int?
    ) : Signal

    /**
     * Unlike the other variants, it carries a non-null list, csiCqiReport, which may be empty.
     */
    data class Nr(
        val asuLevel: Int?,
        val csiCqiTableIndex: Int?,
        val csiRsrp: Int?,
        val csiRsrq: Int?,
        val csiSinr: Int?,
        val dbm: Int?,
        val level: Int,
        val ssRsrp: Int?,
        val ssRsrq: Int?,
        val ssSinr: Int?,
        val timingAdvanceMicros: Int?,
        val csiCqiReport: List<Int>
    ) : Signal

    data class Gsm(
        val asuLevel: Int?,
        val bitErrorRate: Int?,
        val dbm: Int?,
        val level: Int,
        val rssi: Int?,
        val timingAdvance: Int?
    ) : Signal

    data class Wcdma(
        val asuLevel: Int?,
        val dbm: Int?,
        val ecNo: Int?,
        val level: Int
    ) : Signal

    data class Tdscdma(
        val asuLevel: Int?,
        val dbm: Int?,
        val level: Int,
        val rscp: Int?
    ) : Signal

    /**
     * Unlike the other variants, asuLevel is non-null here, and cdmaLevel and evdoLevel are kept
     * apart from the overall level.
     */
    data class Cdma(
        val asuLevel: Int,
        val cdmaDbm: Int?,
        val cdmaEcio: Int?,
        val cdmaLevel: Int,
        val dbm: Int?,
        val evdoDbm: Int?,
        val evdoEcio: Int?,
        val evdoLevel: Int,
        val evdoSnr: Int?,
        val level: Int
    ) : Signal

    /**
     * It has the LTE-style rsrp, rsrq, rssnr and cqi fields but no dbm.
     */
    data class Legacy(
        val asuLevel: Int?,
        val cqi: Int?,
        val level: Int,
        val rsrp: Int?,
        val rsrq: Int?,
        val rssi: Int?,
        val rssnr: Int?
    ) : Signal

    /**
     * It holds only asuLevel, dbm and level.
     */
    data class Unknown(
        val asuLevel: Int?,
        val dbm: Int?,
        val level: Int
    ) : Signal
}
