/*
 * Turns a stored Cell row, whose columns are shared by every radio technology, into the domain
 * Cell subtype that its cellType selects. Every branch copies five common fields: registration,
 * connection status, timestamp, and the long and short operator names. The generic cid, arfcn and
 * areaCode columns are then passed under each technology's own names, and columns a technology
 * does not use are left out.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Cdma
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Gsm
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Lte
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Nr
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Tdscdma
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Unknown
import jp.co.ixvano.dappmodule.library.domain.vo.Cell.Wcdma
import jp.co.ixvano.dappmodule.library.domain.vo.Cell as DomainCell

/**
 * The when is an expression with no else, so it must cover every Cell.Type, and a new type will
 * not compile until it has a branch here.
 */
internal fun Cell.toDomainModel(): DomainCell {
    return when (cellType) {
        // NR passes cid through unchanged as nci, while the other branches convert it with
        // toInt(). areaCode becomes tac and arfcn becomes nrarfcn, and only NR and LTE carry
        // bands.
        Cell.Type.NR -> {
            Nr(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                nci = cid,
                nrarfcn = arfcn,
                pci = pci,
                tac = areaCode,
                mcc = mcc,
                mnc = mnc,
                bands = bands,
            )
        }

        // LTE is the only branch with bandWidth. It reads areaCode as tac and arfcn as earfcn, and
        // a null cid stays null through ?.toInt().
        Cell.Type.LTE -> {
            Lte(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                bandWidth = bandWidth,
                ci = cid?.toInt(),
                earfcn = arfcn,
                pci = pci,
                tac = areaCode,
                mcc = mcc,
                mnc = mnc,
                mobileNetworkOperator = mobileNetworkOperator,
                bands = bands,
            )
        }

        // TDSCDMA maps areaCode to lac and arfcn to uarfcn, and it is the only branch that uses
        // cpid.
        Cell.Type.TDSCDMA -> {
            Tdscdma(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                cid = cid?.toInt(),
                cpid = cpid,
                lac = areaCode,
                uarfcn = arfcn,
                mcc = mcc,
                mnc = mnc,
                mobileNetworkOperator = mobileNetworkOperator,
            )
        }

        // WCDMA maps areaCode and arfcn the same way as TDSCDMA but uses psc in place of cpid.
        Cell.Type.WCDMA -> {
            Wcdma(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                cid = cid?.toInt(),
                lac = areaCode,
                psc = psc,
                uarfcn = arfcn,
                mcc = mcc,
                mnc = mnc,
                mobileNetworkOperator = mobileNetworkOperator,
            )
        }

        // CDMA reads none of cid, arfcn, areaCode, mcc, mnc or mobileNetworkOperator and is
        // described only by base station and network fields.
        Cell.Type.CDMA -> {
            Cdma(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                baseStationId = baseStationId,
                baseStationLatitude = baseStationLatitude,
                baseStationLongitude = baseStationLongitude,
                networkId = networkId,
                systemId = systemId,
            )
        }

        // GSM keeps arfcn under its own name, reads areaCode as lac, and is the only branch that
        // uses bsic.
        Cell.Type.GSM -> {
            Gsm(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
                arfcn = arfcn,
                bsic = bsic,
                cid = cid?.toInt(),
                lac = areaCode,
                mcc = mcc,
                mnc = mnc,
                mobileNetworkOperator = mobileNetworkOperator,
            )
        }

        // UNKNOWN keeps only the five common fields, so every other stored column is dropped.
        Cell.Type.UNKNOWN -> {
            Unknown(
                isRegistered = isRegistered,
                cellConnectionStatus = cellConnectionStatus,
                timestampMillis = timestampMillis,
                operatorAlphaLong = operatorAlphaLong,
                operatorAlphaShort = operatorAlphaShort,
            )
        }
    }
}
