/*
 * Turns Android telephony objects into the domain Cell and Signal values on API 29 and later, and
 * emits the list of nearby cells as a Flow. createCell handles TD-SCDMA and NR cells itself and
 * passes every other CellInfo to the parent class. createSignals sends each per-network strength
 * through createSignal, which picks a Signal subtype from the object's runtime class. Fields added
 * after Q are read only when buildInfoRepository reports a new enough OS; on older systems they
 * become null or an empty list. The takeIfAvailable extensions turn the platform's UNAVAILABLE
 * sentinels into null.
 */
package jp.co.ixvano.dappmodule.library.data

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellIdentityNr
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Cell
import jp.co.ixvano.dappmodule.library.domain.vo.Signal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn

/**
 * Log tag for the cell-info callback in getCells.
 */
private const val TAG = "TelephonyRepositoryImplForQ"

/**
 * Android端末の通信状態の情報を提供するデータソース(Android 10用)
 *
 * @param telephonyManager Android 標準ライブラリTelephonyManager
 * @param connectivityManager Android 標準ライブラリConnectivityManager
 * @param buildInfoRepository BuildInfoRepository
 * @param permissionRepository PermissionRepository
 * @param mainDispatcher Main Dispatcher
 */
@RequiresApi(Build.VERSION_CODES.Q)
open class TelephonyRepositoryImplForQ constructor(
    telephonyManager: TelephonyManager,
    connectivityManager: ConnectivityManager,
    buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : TelephonyRepositoryImplForP(
    telephonyManager,
    connectivityManager,
    buildInfoRepository,
    permissionRepository,
) {
    /**
     * CellInfoからCellを生成する。
     *
     * @param cellInfo 基地局情報
     * @return Cell
     */
    @SuppressLint("NewApi")
    @Suppress("ComplexMethod")
    override fun createCell(cellInfo: CellInfo): Cell {
        // TD-SCDMA and NR are checked before falling through to super. The integer identifiers go
        // through takeIfAvailable, so an UNAVAILABLE cid or lac becomes null. mcc and mnc are
        // passed as the platform strings without filtering.
        return if (cellInfo is CellInfoTdscdma) {
            // Each identity field here comes from cellInfo.cellIdentity. The is-check above
            // smart-casts cellInfo, so no extra cast is needed.
            Cell.Tdscdma(
                isRegistered = cellInfo.isRegistered,
                cellConnectionStatus = cellInfo.cellConnectionStatus,
                timestampMillis = cellInfo.timestampMillis(),
                operatorAlphaLong =
                    cellInfo.cellIdentity.operatorAlphaLong?.toString(),
                operatorAlphaShort =
                    cellInfo.cellIdentity.operatorAlphaShort?.toString(),
                cid = cellInfo.cellIdentity.cid.takeIfAvailable(),
                cpid = cellInfo.cellIdentity.cpid.takeIfAvailable(),
                lac = cellInfo.cellIdentity.lac.takeIfAvailable(),
                uarfcn = cellInfo.cellIdentity.uarfcn.takeIfAvailable(),
                mcc = cellInfo.cellIdentity.mccString,
                mnc = cellInfo.cellIdentity.mncString,
                mobileNetworkOperator =
                    cellInfo.cellIdentity.mobileNetworkOperator
            )
        } else if (cellInfo is CellInfoNr) {
            // CellInfoNr.getCellIdentity is declared as the base CellIdentity type, so each NR
            // field needs a cast to CellIdentityNr. nci is a Long, so it uses the Long overload of
            // takeIfAvailable and is compared with UNAVAILABLE_LONG rather than UNAVAILABLE. bands
            // is only read on R (API 30) or later.
            Cell.Nr(
                isRegistered = cellInfo.isRegistered,
                cellConnectionStatus = cellInfo.cellConnectionStatus,
                timestampMillis = cellInfo.timestampMillis(),
                operatorAlphaLong =
                    cellInfo.cellIdentity.operatorAlphaLong?.toString(),
                operatorAlphaShort =
                    cellInfo.cellIdentity.operatorAlphaShort?.toString(),
                nci = (cellInfo.cellIdentity as CellIdentityNr)
                    .nci.takeIfAvailable(),
                nrarfcn = (cellInfo.cellIdentity as CellIdentityNr)
                    .nrarfcn.takeIfAvailable(),
                pci = (cellInfo.cellIdentity as CellIdentityNr)
                    .pci.takeIfAvailable(),
                tac = (cellInfo.cellIdentity as CellIdentityNr)
                    .tac.takeIfAvailable(),
                mcc = (cellInfo.cellIdentity as CellIdentityNr)
                    .mccString,
                mnc = (cellInfo.cellIdentity as CellIdentityNr)
                    .mncString,
                bands = if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.R) {
                    (cellInfo.cellIdentity as CellIdentityNr)
                        .bands.asList()
                } else {
                    // On Q, bands is not read, so the cell carries an empty list rather than null.
                    emptyList()
                }
            )
        } else {
            // Any other CellInfo subtype is mapped by the parent class's createCell.
            super.createCell(cellInfo)
        }
    }

    /**
     * CellSignalStrengthからSignalを生成する。
     *
     * @param cellSignalStrength 通信網の信号強度
     * @return Signal
     */
    @SuppressLint("NewApi")
    @Suppress("ComplexMethod")
    open fun createSignal(cellSignalStrength: CellSignalStrength): Signal =
        if (cellSignalStrength is CellSignalStrengthGsm) {
            // For GSM, only rssi is gated by version (R or later); on Q it is null. level is
            // passed unfiltered.
            Signal.Gsm(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                bitErrorRate = cellSignalStrength.bitErrorRate.takeIfAvailable(),
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                level = cellSignalStrength.level,
                rssi = if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.R) {
                    cellSignalStrength.rssi.takeIfAvailable()
                } else {
                    null
                },
                timingAdvance = cellSignalStrength.timingAdvance.takeIfAvailable(),
            )
        } else if (cellSignalStrength is CellSignalStrengthCdma) {
            // For CDMA, asuLevel, cdmaLevel, evdoLevel and level are passed raw, without the
            // sentinel-to-null step. The dBm, Ec/Io and SNR values are filtered.
            Signal.Cdma(
                asuLevel = cellSignalStrength.asuLevel,
                cdmaDbm = cellSignalStrength.cdmaDbm.takeIfAvailable(),
                cdmaEcio = cellSignalStrength.cdmaEcio.takeIfAvailable(),
                cdmaLevel = cellSignalStrength.cdmaLevel,
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                evdoDbm = cellSignalStrength.evdoDbm.takeIfAvailable(),
                evdoEcio = cellSignalStrength.evdoEcio.takeIfAvailable(),
                evdoLevel = cellSignalStrength.evdoLevel,
                evdoSnr = cellSignalStrength.evdoSnr.takeIfAvailable(),
                level = cellSignalStrength.level,
            )
        } else if (cellSignalStrength is CellSignalStrengthWcdma) {
            // For WCDMA, ecNo is read only on R or later and is otherwise null.
            Signal.Wcdma(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                ecNo = if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.R) {
                    cellSignalStrength.ecNo.takeIfAvailable()
                } else {
                    null
                },
                level = cellSignalStrength.level,
            )
        } else if (cellSignalStrength is CellSignalStrengthTdscdma) {
            // None of the TD-SCDMA fields depend on the OS version.
            Signal.Tdscdma(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                level = cellSignalStrength.level,
                rscp = cellSignalStrength.rscp.takeIfAvailable(),
            )
        } else if (cellSignalStrength is CellSignalStrengthLte) {
            // For LTE, cqiTableIndex needs S (API 31). The other measurements are read on every
            // supported version and nulled when UNAVAILABLE.
            Signal.Lte(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                cqi = cellSignalStrength.cqi.takeIfAvailable(),
                cqiTableIndex =
                if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.S) {
                    cellSignalStrength.cqiTableIndex.takeIfAvailable()
                } else {
                    null
                },
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                level = cellSignalStrength.level,
                rsrp = cellSignalStrength.rsrp.takeIfAvailable(),
                rsrq = cellSignalStrength.rsrq.takeIfAvailable(),
                rssi = cellSignalStrength.rssi.takeIfAvailable(),
                rssnr = cellSignalStrength.rssnr.takeIfAvailable(),
                timingAdvance = cellSignalStrength.timingAdvance.takeIfAvailable()
            )
        } else if (cellSignalStrength is CellSignalStrengthNr) {
            // For NR, csiCqiTableIndex and csiCqiReport need S, and timingAdvanceMicros is read
            // only when osVersionCode is at least 34. On older versions these give null, or an
            // empty list for the report.
            Signal.Nr(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                csiCqiTableIndex =
                if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.S) {
                    cellSignalStrength.csiCqiTableIndex.takeIfAvailable()
                } else {
                    null
                },
                csiRsrp = cellSignalStrength.csiRsrp.takeIfAvailable(),
                csiRsrq = cellSignalStrength.csiRsrq.takeIfAvailable(),
                csiSinr = cellSignalStrength.csiSinr.takeIfAvailable(),
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                level = cellSignalStrength.level,
                ssRsrp = cellSignalStrength.ssRsrp.takeIfAvailable(),
                ssRsrq = cellSignalStrength.ssRsrq.takeIfAvailable(),
                ssSinr = cellSignalStrength.ssSinr.takeIfAvailable(),
                timingAdvanceMicros =
                if (buildInfoRepository.osVersionCode >= 34) {
                    // The call is reached only when buildInfoRepository reports version 34 or
                    // higher.
                    cellSignalStrength.timingAdvanceMicros.takeIfAvailable()
                } else {
                    null
                },
                csiCqiReport = if (buildInfoRepository.osVersionCode >= android.os.Build.VERSION_CODES.S) {
                    // The report list is passed through as returned, without sentinel filtering.
                    cellSignalStrength.csiCqiReport
                } else {
                    emptyList()
                },
            )
        } else {
            // This is the fallback for any other CellSignalStrength subclass. It keeps only the
            // fields defined on the base class.
            Signal.Unknown(
                asuLevel = cellSignalStrength.asuLevel.takeIfAvailable(),
                dbm = cellSignalStrength.dbm.takeIfAvailable(),
                level = cellSignalStrength.level,
            )
        }

    /**
     * Order is preserved, one Signal per entry. An empty cellSignalStrengths gives an empty list.
     * Because createSignal is open, a subclass can change the mapping without overriding this
     * method.
     */
    override fun createSignals(signalStrength: SignalStrength): List<Signal> =
        signalStrength.cellSignalStrengths.map { createSignal(it) }

    /**
     * 周辺の基地局の情報を取得する。
     *
     * @return Flow<List<Cell>> List of Cell
     */
    override fun getCells(): Flow<List<Cell>> = callbackFlow<List<Cell>> {
        // A non-null result is the value wrapped in PermissionDeniedException, so if it is
        // non-null the flow fails before any listener is registered.
        permissionRepository.allOrDenied(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )?.let {
            // Closing the channel first means that returning without awaitClose does not trigger
            // callbackFlow's check for a missing awaitClose. The collector receives the exception.
            close(PermissionDeniedException(it)) // send error to the flow collector
            return@callbackFlow
        }
        // A new listener is created for each collection, so each collector registers and
        // unregisters its own callback.
        val listener = object : PhoneStateListener() {
            // Permissions were checked at the start of the flow, so the missing-permission lint is
            // suppressed here.
            @SuppressLint("MissingPermission")
            override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>?) {
                // Calls the base PhoneStateListener implementation before handling the update.
                super.onCellInfoChanged(cellInfo)
                // Logs the raw callback list at debug level before it is mapped.
                DAppModuleLogger.d(TAG, "onCellInfoChanged: cellInfo = $cellInfo")
                // A null list is ignored. trySend is used because the callback cannot suspend.
                // Each CellInfo goes through the createCell override, so NR and TD-SCDMA entries
                // use the branches above.
                cellInfo?.let { trySend(cellInfo.map { createCell(it) }) }
            }
        }
        // flowOn(mainDispatcher) runs this block, so the listener is built and registered on the
        // main thread.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CELL_INFO)
        // awaitClose holds the producer open until the collector cancels or the channel closes.
        // Then LISTEN_NONE unregisters the listener.
        awaitClose {
            // LISTEN_NONE stops all callbacks for this listener.
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
        }
    }.flowOn(mainDispatcher).cancellable()

    /**
     * Example: a dbm of -95 stays -95, while CellInfo.UNAVAILABLE becomes null.
     */
    override fun Int.takeIfAvailable(): Int? = takeIf { it != CellInfo.UNAVAILABLE }

    /**
     * This Long overload serves values such as the NR nci, comparing against UNAVAILABLE_LONG so a
     * missing 64-bit value also becomes null.
     */
    fun Long.takeIfAvailable(): Long? = takeIf { it != CellInfo.UNAVAILABLE_LONG }
}
