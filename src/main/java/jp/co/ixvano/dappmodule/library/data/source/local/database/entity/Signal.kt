/*
 * Persists one cellular signal reading per row as a Room entity that belongs to a measurement. The
 * companion's from turns each domain Signal subtype, one per radio technology, into a single wide
 * row. It fills the shared asu/dbm/level columns, copies that technology's own columns, and sets
 * every column of any other technology to null, or to an empty list for the CSI CQI report. The
 * signal_type column records which subtype produced the row, so a reader must check it to know
 * which nullable columns hold data.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * The composite key lets one measurement hold several signals, told apart by signal_index; a
 * second row with the same measurement_id and signal_index collides on the key, and the outcome
 * then depends on the insert's conflict strategy. The foreign key requires the parent Measurement
 * row to exist before a signal is inserted, and CASCADE deletes all of a measurement's signal rows
 * when that measurement is deleted.
 */
@Entity(
    tableName = "signal",
    primaryKeys = ["measurement_id", "signal_index"],
    foreignKeys = [
        ForeignKey(
            entity = Measurement::class,
            parentColumns = arrayOf("measurement_id"),
            childColumns = arrayOf("measurement_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The comments between columns name the technologies whose branch of from fills the columns below
 * them. The key fields, level, createdAt and csiCqiReport are non-null for every type, while dbm
 * is null for LEGACY rows even though it sits under common. Room can store csiCqiReport, a
 * List<Int>, only through a type converter known to the database.
 */
internal data class Signal(
    @ColumnInfo(name = "measurement_id") val mid: MeasurementId,
    @ColumnInfo(name = "signal_index") val signalIndex: Int,
    @ColumnInfo(name = "signal_type") val signalType: Type,
    // common
    @ColumnInfo(name = "asu_level") val asuLevel: Int?,
    @ColumnInfo(name = "dbm") val dbm: Int?,
    @ColumnInfo(name = "level") val level: Int,
    // LTE/GSM/Legacy
    @ColumnInfo(name = "rssi") val rssi: Int?,
    // NR/LTE/GSM
    @ColumnInfo(name = "timing_advance") val timingAdvance: Int?,
    // GSM
    @ColumnInfo(name = "bit_error_rate") val bitErrorRate: Int?,
    // CDMA
    @ColumnInfo(name = "cdma_dbm") val cdmaDbm: Int?,
    @ColumnInfo(name = "cdma_ecio") val cdmaEcio: Int?,
    @ColumnInfo(name = "cdma_level") val cdmaLevel: Int?,
    // CDMA/EvDO
    @ColumnInfo(name = "evdo_dbm") val evdoDbm: Int?,
    @ColumnInfo(name = "evdo_ecio") val evdoEcio: Int?,
    @ColumnInfo(name = "evdo_level") val evdoLevel: Int?,
    @ColumnInfo(name = "evdo_snr") val evdoSnr: Int?,
    // WCDMA
    @ColumnInfo(name = "ec_no") val ecNo: Int?,
    // TD-SCDMA
    @ColumnInfo(name = "rscp") val rscp: Int?,
    // LTE/Legacy
    @ColumnInfo(name = "cqi") val cqi: Int?,
    @ColumnInfo(name = "cqi_table_index") val cqiTableIndex: Int?,
    @ColumnInfo(name = "rsrp") val rsrp: Int?,
    @ColumnInfo(name = "rsrq") val rsrq: Int?,
    @ColumnInfo(name = "rssnr") val rssnr: Int?,
    // NR
    @ColumnInfo(name = "csi_cqi_table_index") val csiCqiTableIndex: Int?,
    @ColumnInfo(name = "csi_rsrp") val csiRsrp: Int?,
    @ColumnInfo(name = "csi_rsrq") val csiRsrq: Int?,
    @ColumnInfo(name = "csi_sinr") val csiSinr: Int?,
    @ColumnInfo(name = "ss_rsrp") val ssRsrp: Int?,
    @ColumnInfo(name = "ss_rsrq") val ssRsrq: Int?,
    @ColumnInfo(name = "ss_sinr") val ssSinr: Int?,
    @ColumnInfo(name = "csi_cqi_report") val csiCqiReport: List<Int>,
    // other
    @ColumnInfo(name = "created_at") val createdAt: Long,
) {
    // Holds the conversion from the domain Signal into a row; the constructor stays public, so
    // code that builds a row directly must keep the same pattern of nulls per signalType by
    // itself.
    companion object {
        /**
         * The branch is chosen by the runtime subtype of domainModel, and because the when is the
         * function's value, the compiler requires it to cover every subtype: adding a domain
         * subtype fails to build until a branch is added here. Every branch sets every parameter
         * explicitly. For example, an Lte value fills asuLevel, dbm, level, rssi, timingAdvance,
         * cqi, cqiTableIndex, rsrp, rsrq and rssnr, leaves all GSM, CDMA, WCDMA, TD-SCDMA and NR
         * columns null, and stores an empty csiCqiReport. mid, signalIndex and createdAt pass
         * through unchanged, so the caller must choose indexes that stay unique within a
         * measurement.
         */
        fun from(
            mid: MeasurementId,
            signalIndex: Int,
            domainModel: jp.co.ixvano.dappmodule.library.domain.vo.Signal,
            createdAt: Long,
        ): Signal = when (domainModel) {
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Nr -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.NR,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = null,
                timingAdvance = domainModel.timingAdvanceMicros,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = null,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = domainModel.csiCqiTableIndex,
                csiRsrp = domainModel.csiRsrp,
                csiRsrq = domainModel.csiRsrq,
                csiSinr = domainModel.csiSinr,
                ssRsrp = domainModel.ssRsrp,
                ssRsrq = domainModel.ssRsrq,
                ssSinr = domainModel.ssSinr,
                csiCqiReport = domainModel.csiCqiReport,
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Lte -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.LTE,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = domainModel.rssi,
                timingAdvance = domainModel.timingAdvance,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = null,
                cqi = domainModel.cqi,
                cqiTableIndex = domainModel.cqiTableIndex,
                rsrp = domainModel.rsrp,
                rsrq = domainModel.rsrq,
                rssnr = domainModel.rssnr,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Tdscdma -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.TDSCDMA,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = null,
                timingAdvance = null,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = domainModel.rscp,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Wcdma -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.WCDMA,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = null,
                timingAdvance = null,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = domainModel.ecNo,
                rscp = null,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Cdma -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.CDMA,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = null,
                timingAdvance = null,
                bitErrorRate = null,
                cdmaDbm = domainModel.cdmaDbm,
                cdmaEcio = domainModel.cdmaEcio,
                cdmaLevel = domainModel.cdmaLevel,
                evdoDbm = domainModel.evdoDbm,
                evdoEcio = domainModel.evdoEcio,
                evdoLevel = domainModel.evdoLevel,
                evdoSnr = domainModel.evdoSnr,
                ecNo = null,
                rscp = null,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Gsm -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.GSM,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = domainModel.rssi,
                timingAdvance = domainModel.timingAdvance,
                bitErrorRate = domainModel.bitErrorRate,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = null,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Legacy -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.LEGACY,
                asuLevel = domainModel.asuLevel,
                dbm = null,
                level = domainModel.level,
                rssi = domainModel.rssi,
                timingAdvance = null,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = null,
                cqi = domainModel.cqi,
                cqiTableIndex = null,
                rsrp = domainModel.rsrp,
                rsrq = domainModel.rsrq,
                rssnr = domainModel.rssnr,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
            is jp.co.ixvano.dappmodule.library.domain.vo.Signal.Unknown -> Signal(
                mid = mid,
                signalIndex = signalIndex,
                signalType = Type.UNKNOWN,
                asuLevel = domainModel.asuLevel,
                dbm = domainModel.dbm,
                level = domainModel.level,
                rssi = null,
                timingAdvance = null,
                bitErrorRate = null,
                cdmaDbm = null,
                cdmaEcio = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                ecNo = null,
                rscp = null,
                cqi = null,
                cqiTableIndex = null,
                rsrp = null,
                rsrq = null,
                rssnr = null,
                csiCqiTableIndex = null,
                csiRsrp = null,
                csiRsrq = null,
                csiSinr = null,
                ssRsrp = null,
                ssRsrq = null,
                ssSinr = null,
                csiCqiReport = listOf(),
                createdAt = createdAt,
            )
        }
    }

    // Written to signal_type by from, one constant per domain subtype, and read back to decide
    // which columns are meaningful. If Room's built-in enum handling is what stores it, the
    // constant's name is what lands in the table, so renaming or removing a constant affects rows
    // already saved.
    enum class Type {
        /**
         * LEGACY rows fill rssi, cqi, rsrp, rsrq and rssnr but leave dbm and cqi_table_index null,
         * so they share only part of the LTE columns.
         */
        LEGACY,
        /**
         * GSM is the only type whose branch writes bit_error_rate; it also writes rssi and
         * timing_advance.
         */
        GSM,
        /**
         * A CDMA row carries both the cdma_* and the evdo_* columns, all copied from one domain
         * Cdma value, and leaves every other technology column null.
         */
        CDMA,
        /**
         * WCDMA rows add only ec_no to the shared asu_level, dbm and level columns.
         */
        WCDMA,
        /**
         * TDSCDMA rows add only rscp to the shared asu_level, dbm and level columns.
         */
        TDSCDMA,
        /**
         * LTE is the only type that fills cqi_table_index; it also writes rssi, timing_advance,
         * cqi, rsrp, rsrq and rssnr.
         */
        LTE,
        /**
         * NR rows take timing_advance from the domain's timingAdvanceMicros, fill the csi_* and
         * ss_* columns, and are the only rows whose csi_cqi_report may be non-empty.
         */
        NR,
        /**
         * UNKNOWN rows hold only the key, asu_level, dbm, level and created_at; every technology
         * column is null and csi_cqi_report is empty.
         */
        UNKNOWN,
    }
}
