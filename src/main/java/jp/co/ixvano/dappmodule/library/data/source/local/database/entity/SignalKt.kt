/*
 * Turns a stored Signal row into the matching variant of the domain Signal, chosen by its
 * signalType column. One row shape holds columns for every radio technology, and each branch reads
 * only the columns that its variant needs, ignoring the rest.
 */
@file:JvmName("SignalKt")

package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.vo.Signal as DomainSignal

internal fun Signal.toDomainModel(): DomainSignal {
    // The when is the return value, so it must cover every Signal.Type case, and a new type will
    // not compile until a branch is added here.
    return when (this.signalType) {
        Signal.Type.NR -> {
            // For NR, the timingAdvance column goes into timingAdvanceMicros, while LTE and GSM
            // pass it on as timingAdvance.
            DomainSignal.Nr(
                asuLevel = this.asuLevel,
                csiCqiTableIndex = this.csiCqiTableIndex,
                csiRsrp = this.csiRsrp,
                csiRsrq = this.csiRsrq,
                csiSinr = this.csiSinr,
                dbm = this.dbm,
                level = this.level,
                ssRsrp = this.ssRsrp,
                ssRsrq = this.ssRsrq,
                ssSinr = this.ssSinr,
                timingAdvanceMicros = this.timingAdvance,
                csiCqiReport = this.csiCqiReport,
            )
        }

        Signal.Type.LTE -> {
            DomainSignal.Lte(
                asuLevel = this.asuLevel,
                cqi = this.cqi,
                cqiTableIndex = this.cqiTableIndex,
                dbm = this.dbm,
                level = this.level,
                rsrp = this.rsrp,
                rsrq = this.rsrq,
                rssi = this.rssi,
                rssnr = this.rssnr,
                timingAdvance = this.timingAdvance,
            )
        }

        Signal.Type.TDSCDMA -> {
            // TD-SCDMA reports rscp in addition to the shared asuLevel, dbm and level.
            DomainSignal.Tdscdma(
                asuLevel = this.asuLevel,
                dbm = this.dbm,
                level = this.level,
                rscp = this.rscp,
            )
        }

        Signal.Type.WCDMA -> {
            DomainSignal.Wcdma(
                asuLevel = this.asuLevel,
                dbm = this.dbm,
                ecNo = this.ecNo,
                level = this.level,
            )
        }

        Signal.Type.CDMA -> {
            // The three !! operators throw NullPointerException if asuLevel, cdmaLevel or
            // evdoLevel is null in a CDMA row.
            DomainSignal.Cdma(
                asuLevel = this.asuLevel!!,
                cdmaDbm = this.cdmaDbm,
                cdmaEcio = this.cdmaEcio,
                cdmaLevel = this.cdmaLevel!!,
                dbm = this.dbm,
                evdoDbm = this.evdoDbm,
                evdoEcio = this.evdoEcio,
                evdoLevel = this.evdoLevel!!,
                evdoSnr = this.evdoSnr,
                level = this.level,
            )
        }

        Signal.Type.GSM -> {
            DomainSignal.Gsm(
                asuLevel = this.asuLevel,
                bitErrorRate = this.bitErrorRate,
                dbm = this.dbm,
                level = this.level,
                rssi = this.rssi,
                timingAdvance = this.timingAdvance,
            )
        }

        Signal.Type.LEGACY -> {
            // The LEGACY variant takes the LTE-style quality columns but no dbm value.
            DomainSignal.Legacy(
                asuLevel = this.asuLevel,
                cqi = this.cqi,
                level = this.level,
                rsrp = this.rsrp,
                rsrq = this.rsrq,
                rssi = this.rssi,
                rssnr = this.rssnr,
            )
        }

        Signal.Type.UNKNOWN -> {
            // UNKNOWN keeps only the fields shared by every variant.
            DomainSignal.Unknown(
                asuLevel = this.asuLevel,
                dbm = this.dbm,
                level = this.level,
            )
        }
    }
}
