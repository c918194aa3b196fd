/*
 * Defines the Room table row for one cell seen during a measurement, and maps each domain cell
 * subtype into that one flat row. Each radio technology copies its own fields into shared columns:
 * its channel number goes to arfcn, its area code to areaCode and its cell identity to cid.
 * Columns the technology lacks are set to null, or to an empty list for bands. Rows are keyed by
 * measurement id plus cell index and belong to a Measurement row, so the caller of from must
 * supply an index that is unique within that measurement, along with the creation time.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * セル情報のデータモデル
 */
@Entity(
    tableName = "cell",
    primaryKeys = ["measurement_id", "cell_index"],
    indices = [Index("measurement_id", "is_registered", "cell_index")],
    foreignKeys = [
        ForeignKey(
            entity = Measurement::class,
            parentColumns = arrayOf("measurement_id"),
            childColumns = arrayOf("measurement_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class Cell(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,

    @ColumnInfo(name = "cell_index")
    val cellIndex: Int,

    @ColumnInfo(name = "cell_type")
    val cellType: Type,

    @ColumnInfo(name = "is_registered")
    val isRegistered: Boolean,

    @ColumnInfo(name = "cell_connection_status")
    val cellConnectionStatus: Int,

    @ColumnInfo(name = "timestamp_millis")
    val timestampMillis: Long,

    @ColumnInfo(name = "operator_alpha_long")
    val operatorAlphaLong: String?,

    @ColumnInfo(name = "operator_alpha_short")
    val operatorAlphaShort: String?,

    @ColumnInfo(name = "arfcn")
    val arfcn: Int?,

    @ColumnInfo(name = "area_code")
    val areaCode: Int?,

    @ColumnInfo(name = "pci")
    val pci: Int?,

    @ColumnInfo(name = "bsic")
    val bsic: Int?,

    @ColumnInfo(name = "base_station_id")
    val baseStationId: Int?,

    @ColumnInfo(name = "base_station_latitude")
    val baseStationLatitude: Int?,

    @ColumnInfo(name = "base_station_longitude")
    val baseStationLongitude: Int?,

    @ColumnInfo(name = "network_id")
    val networkId: Int?,

    @ColumnInfo(name = "system_id")
    val systemId: Int?,

    @ColumnInfo(name = "psc")
    val psc: Int?,

    @ColumnInfo(name = "cpid")
    val cpid: Int?,

    @ColumnInfo(name = "bandWidth")
    val bandWidth: Int?,

    @ColumnInfo(name = "cid")
    val cid: Long?,

    @ColumnInfo(name = "mcc")
    val mcc: String?,

    @ColumnInfo(name = "mnc")
    val mnc: String?,

    @ColumnInfo(name = "mobile_network_operator")
    val mobileNetworkOperator: String?,

    @ColumnInfo(name = "bands")
    val bands: List<Int>,

    @ColumnInfo(name = "created_at")
    val createdAt: Long
) {
    // Stored in cell_type, it records which domain subtype from mapped and so how to read the
    // shared columns. For example, arfcn holds an NR-ARFCN for NR, an EARFCN for LTE, a UARFCN for
    // WCDMA and TDSCDMA, and an ARFCN for GSM.
    enum class Type {
        GSM,
        /**
         * CDMA rows fill only the base station, network and system id columns, and leave arfcn,
         * areaCode, cid, mcc and mnc null.
         */
        CDMA,
        WCDMA,
        TDSCDMA,
        LTE,
        NR,
        /**
         * UNKNOWN rows carry only the fields common to every subtype; every technology-specific
         * column is null and bands is empty.
         */
        UNKNOWN
    }

    companion object {
        /**
         * Builds a row from one domain cell, keeping mid, cellIndex and createdAt exactly as
         * passed in; none of them is read from the domain model. The result has the given primary
         * key, so inserting two results that share mid and cellIndex collides on that key.
         */
        fun from(
            mid: MeasurementId,
            cellIndex: Int,
            domainModel: jp.co.ixvano.dappmodule.library.domain.vo.Cell,
            createdAt: Long
        ): Cell {
            // The when has no else branch and is used as the return value, so it compiles only
            // while these seven branches cover every domain Cell subtype; adding a subtype breaks
            // the build until a branch is added here. Int identities are widened with toLong to
            // fit the Long? cid column, while NR's nci is passed without conversion. For example,
            // an LTE cell with ci 12345, tac 7 and earfcn 1850 gives cid 12345L, areaCode 7 and
            // arfcn 1850, and a null ci stays null. Only the NR and LTE branches copy bands. The
            // other branches pass emptyList() because the column is non-null, so a reader sees an
            // empty list rather than null for them. mobileNetworkOperator is null for NR, CDMA and
            // UNKNOWN.
            return when (domainModel) {
                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Nr -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.NR,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = domainModel.nrarfcn,
                    areaCode = domainModel.tac,
                    pci = domainModel.pci,
                    bsic = null,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = null,
                    cpid = null,
                    bandWidth = null,
                    cid = domainModel.nci,
                    mcc = domainModel.mcc,
                    mnc = domainModel.mnc,
                    mobileNetworkOperator = null,
                    bands = domainModel.bands,
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Lte -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.LTE,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = domainModel.earfcn,
                    areaCode = domainModel.tac,
                    pci = domainModel.pci,
                    bsic = null,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = null,
                    cpid = null,
                    bandWidth = domainModel.bandWidth,
                    cid = domainModel.ci?.toLong(),
                    mcc = domainModel.mcc,
                    mnc = domainModel.mnc,
                    mobileNetworkOperator = domainModel.mobileNetworkOperator,
                    bands = domainModel.bands,
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Tdscdma -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.TDSCDMA,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = domainModel.uarfcn,
                    areaCode = domainModel.lac,
                    pci = null,
                    bsic = null,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = null,
                    cpid = domainModel.cpid,
                    bandWidth = null,
                    cid = domainModel.cid?.toLong(),
                    mcc = domainModel.mcc,
                    mnc = domainModel.mnc,
                    mobileNetworkOperator = domainModel.mobileNetworkOperator,
                    bands = emptyList(),
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Wcdma -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.WCDMA,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = domainModel.uarfcn,
                    areaCode = domainModel.lac,
                    pci = null,
                    bsic = null,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = domainModel.psc,
                    cpid = null,
                    bandWidth = null,
                    cid = domainModel.cid?.toLong(),
                    mcc = domainModel.mcc,
                    mnc = domainModel.mnc,
                    mobileNetworkOperator = domainModel.mobileNetworkOperator,
                    bands = emptyList(),
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Cdma -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.CDMA,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = null,
                    areaCode = null,
                    pci = null,
                    bsic = null,
                    baseStationId = domainModel.baseStationId,
                    baseStationLatitude = domainModel.baseStationLatitude,
                    baseStationLongitude = domainModel.baseStationLongitude,
                    networkId = domainModel.networkId,
                    systemId = domainModel.systemId,
                    psc = null,
                    cpid = null,
                    bandWidth = null,
                    cid = null,
                    mcc = null,
                    mnc = null,
                    mobileNetworkOperator = null,
                    bands = emptyList(),
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Gsm -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.GSM,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = domainModel.arfcn,
                    areaCode = domainModel.lac,
                    pci = null,
                    bsic = domainModel.bsic,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = null,
                    cpid = null,
                    bandWidth = null,
                    cid = domainModel.cid?.toLong(),
                    mcc = domainModel.mcc,
                    mnc = domainModel.mnc,
                    mobileNetworkOperator = domainModel.mobileNetworkOperator,
                    bands = emptyList(),
                    createdAt = createdAt
                )

                is jp.co.ixvano.dappmodule.library.domain.vo.Cell.Unknown -> Cell(
                    mid = mid,
                    cellIndex = cellIndex,
                    cellType = Type.UNKNOWN,
                    isRegistered = domainModel.isRegistered,
                    cellConnectionStatus = domainModel.cellConnectionStatus,
                    timestampMillis = domainModel.timestampMillis,
                    operatorAlphaLong = domainModel.operatorAlphaLong,
                    operatorAlphaShort = domainModel.operatorAlphaShort,
                    arfcn = null,
                    areaCode = null,
                    pci = null,
                    bsic = null,
                    baseStationId = null,
                    baseStationLatitude = null,
                    baseStationLongitude = null,
                    networkId = null,
                    systemId = null,
                    psc = null,
                    cpid = null,
                    bandWidth = null,
                    cid = null,
                    mcc = null,
                    mnc = null,
                    mobileNetworkOperator = null,
                    bands = emptyList(),
                    createdAt = createdAt
                )
            }
        }
    }
}
