package jp.co.ixvano.dappmodule.library.data

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.MccNotAllowedException
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Cell
import jp.co.ixvano.dappmodule.library.domain.vo.Network
import jp.co.ixvano.dappmodule.library.domain.vo.Signal
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal open class TelephonyRepositoryImpl(
    val telephonyManager: TelephonyManager,
    val connectivityManager: ConnectivityManager,
    val permissionRepository: PermissionRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : TelephonyRepository {

    @Throws(MccNotAllowedException::class)
    override fun checkNotDataRoaming() {
        // networkOperator is MCC followed by MNC, so the first three characters are the MCC. With
        // no registered network it is empty, the MCC is blank and the check passes without
        // throwing.
        val mcc = telephonyManager.networkOperator.take(3)
        DAppModuleLogger.d("TelephonyRepositoryImpl", "checkNotDataRoaming: mcc = $mcc")
        if (mcc.isNotBlank() && !MCC_JP.contains(mcc)) {
            throw MccNotAllowedException(mcc)
        }
    }

    override fun getAccessPointName(): String? {
        return try {
            // activeNetworkInfo can be null, and any failure while reading it also yields null
            // instead of propagating.
            connectivityManager.activeNetworkInfo?.extraInfo
        } catch (th: Throwable) {
            DAppModuleLogger.w("TelephonyRepositoryImpl", "requireAccessPointName: th = $th", th)
            null
        }
    }

    @SuppressLint("MissingPermission")
    override fun getCells(): Flow<List<Cell>> =
        flow {
            // Permission is checked once, when collection starts. A denied permission ends the
            // flow with PermissionDeniedException before any emission.
            permissionRepository.allOrDenied(Manifest.permission.ACCESS_FINE_LOCATION)?.also {
                throw PermissionDeniedException(it)
            }
            // This polls until the collector cancels. delay is the cancellation point, and one
            // snapshot is emitted roughly every 100 ms.
            while (true) {
                emit(telephonyManager.allCellInfo.map(::createCell))
                delay(100L)
            }
        }
            .flowOn(mainDispatcher)
            .cancellable()

    override fun getOperatorName(): String {
        return telephonyManager.simOperatorName
    }

    override fun getSignals(): Flow<List<Signal>> =
        callbackFlow {
            // PhoneStateListener binds to the Looper of the thread that creates it.
            // flowOn(mainDispatcher) makes sure that thread has a Looper.
            val listener =
                object : PhoneStateListener() {
                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                        super.onSignalStrengthsChanged(signalStrength)
                        DAppModuleLogger.d(
                            "TelephonyRepositoryImpl",
                            "onSignalStrengthsChanged: signalStrength = $signalStrength"
                        )
                        // Null strengths are skipped, so nothing is emitted for them.
                        signalStrength ?: return
                        // trySend does not suspend the callback. If the channel is full or closed,
                        // this reading is dropped.
                        trySend(createSignals(signalStrength))
                    }
                }
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
            // Unregistering with LISTEN_NONE when the collector cancels stops callbacks from
            // arriving on a closed channel.
            awaitClose {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
            .flowOn(mainDispatcher)
            .cancellable()

    @SuppressLint("MissingPermission")
    override suspend fun requestNetwork(timeout: Duration): Network =
        withContext(mainDispatcher) {
            val type =
                if (permissionRepository.allOrDenied(Manifest.permission.READ_PHONE_STATE) != null) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                } else {
                    telephonyManager.networkType
                }
            // An empty ISO code is reported as null, not "".
            val country = telephonyManager.simCountryIso.takeIf { it.isNotEmpty() }
            val operator = telephonyManager.networkOperator
            val operatorName = telephonyManager.networkOperatorName
            val simOperator = telephonyManager.simOperator
            val simOperatorName = telephonyManager.simOperatorName
            val apn = getAccessPointName()
            Network(
                type = type,
                downlink = null,
                uplink = null,
                rtt = null,
                country = country,
                operator = operator,
                operatorName = operatorName,
                simOperator = simOperator,
                simOperatorName = simOperatorName,
                apn = apn,
            )
        }

    open fun Int.takeIfAvailable(): Int? =
        when {
            // Integer.MAX_VALUE is the platform's sentinel for an unavailable CellInfo or
            // SignalStrength field. It becomes null here so callers never see it as a real
            // reading.
            this == Integer.MAX_VALUE -> null
            else -> this
        }

    // CellInfo.timeStamp is in nanoseconds
    open fun CellInfo.timestampMillis(): Long = timeStamp / 1_000_000L

    /**
     * Cell types not matched here fall back to Cell.Unknown, which carries only the fields common
     * to every CellInfo. Identity fields that are unavailable end up as null.
     */
    open fun createCell(cellInfo: CellInfo): Cell =
        when (cellInfo) {
            is CellInfoGsm ->
                Cell.Gsm(
                    registered = cellInfo.isRegistered,
                    relativeSignalStrength = Int.MAX_VALUE,
                    timestamp = cellInfo.timestampMillis(),
                    mcc = null,
                    mnc = null,
                    arfcn = null,
                    bsic = null,
                    cid = cellInfo.cellIdentity.cid.takeIfAvailable(),
                    lac = cellInfo.cellIdentity.lac.takeIfAvailable(),
                    ta = null,
                    ci = null,
                    pci = null,
                )
            is CellInfoWcdma ->
                Cell.Wcdma(
                    registered = cellInfo.isRegistered,
                    relativeSignalStrength = Int.MAX_VALUE,
                    timestamp = cellInfo.timestampMillis(),
                    mcc = null,
                    mnc = null,
                    cid = cellInfo.cellIdentity.cid.takeIfAvailable(),
                    lac = cellInfo.cellIdentity.lac.takeIfAvailable(),
                    psc = cellInfo.cellIdentity.psc.takeIfAvailable(),
                    rnc = null,
                    ci = null,
                    pci = null,
                    tac = null,
                )
            is CellInfoLte ->
                Cell.Lte(
                    registered = cellInfo.isRegistered,
                    relativeSignalStrength = Int.MAX_VALUE,
                    timestamp = cellInfo.timestampMillis(),
                    mcc = null,
                    mnc = null,
                    arfcn = null,
                    cid = cellInfo.cellIdentity.ci.takeIfAvailable(),
                    lac = null,
                    pci = cellInfo.cellIdentity.pci.takeIfAvailable(),
                    tac = cellInfo.cellIdentity.tac.takeIfAvailable(),
                    tx = null,
                    ta = null,
                    pcid = null,
                    rx = emptyList(),
                )
            is CellInfoCdma ->
                Cell.Cdma(
                    registered = cellInfo.isRegistered,
                    relativeSignalStrength = Int.MAX_VALUE,
                    timestamp = cellInfo.timestampMillis(),
                    mcc = null,
                    mnc = null,
                    bid = cellInfo.cellIdentity.basestationId.takeIfAvailable(),
                    lat = cellInfo.cellIdentity.latitude.takeIfAvailable(),
                    lon = cellInfo.cellIdentity.longitude.takeIfAvailable(),
                    nid = cellInfo.cellIdentity.networkId.takeIfAvailable(),
                    sid = cellInfo.cellIdentity.systemId.takeIfAvailable(),
                )
            else ->
                Cell.Unknown(
                    registered = cellInfo.isRegistered,
                    relativeSignalStrength = Int.MAX_VALUE,
                    timestamp = cellInfo.timestampMillis(),
                    mcc = null,
                    mnc = null,
                )
        }

    /**
     * This always returns exactly one Legacy entry.
     */
    open fun createSignals(signalStrength: SignalStrength): List<Signal> =
        listOf(
            Signal.Legacy(
                asuLevel = if (signalStrength.isGsm) signalStrength.gsmSignalStrength.takeIfAvailable() else signalStrength.cdmaAsuLevel,
                cqi = signalStrength.reflectFieldByName("mLteCqi"),
                level = signalStrength.level,
                rsrp = signalStrength.reflectFieldByName("mLteRsrp"),
                rsrq = signalStrength.reflectFieldByName("mLteRsrq"),
                rssi = signalStrength.reflectFieldByName("mLteSignalStrength"),
                rssnr = signalStrength.reflectFieldByName("mLteRssnr"),
            )
        )
}
