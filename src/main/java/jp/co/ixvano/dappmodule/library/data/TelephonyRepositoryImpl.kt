/*
 * Wraps the platform TelephonyManager and ConnectivityManager behind TelephonyRepository and turns
 * their raw readings into the domain Cell, Signal and Network values. Cell data is polled in a
 * loop, and signal data is pushed by a PhoneStateListener that is registered for as long as the
 * flow is collected. Both flows, and requestNetwork, run their telephony calls on the injected
 * mainDispatcher. Int.MAX_VALUE readings are mapped to null before they enter the value objects.
 * LTE signal fields are read by reflection, and any failure there becomes null.
 */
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
import kotlin.math.min

/**
 * mainDispatcher can be swapped out, so tests can run the flows and requestNetwork without the
 * Android main looper.
 */
open class TelephonyRepositoryImpl(
    val telephonyManager: TelephonyManager,
    val connectivityManager: ConnectivityManager,
    val permissionRepository: PermissionRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : TelephonyRepository {

    @Throws(MccNotAllowedException::class)
    override fun checkNotDataRoaming() {
        // The first three characters of networkOperator are compared as the MCC. For example,
        // "44010" gives "440", which passes, and "31026" gives "310", which throws.
        val mcc = telephonyManager.networkOperator.take(3)
        DAppModuleLogger.d("TelephonyRepositoryImpl", "checkNotDataRoaming: mcc = $mcc")
        // A blank MCC, such as when no network operator is reported, passes without an exception.
        // Only a non-blank code outside MCC_JP is rejected.
        if (mcc.isNotBlank() && !MCC_JP.contains(mcc)) {
            throw MccNotAllowedException(mcc)
        }
    }

    /**
     * Any Throwable from reading the active network is logged and turned into null, so callers
     * such as requestNetwork never see an exception from here.
     */
    override fun getAccessPointName(): String? {
        return try {
            connectivityManager.activeNetworkInfo?.extraInfo
        } catch (th: Throwable) {
            DAppModuleLogger.w("TelephonyRepositoryImpl", "requireAccessPointName: th = $th", th)
            null
        }
    }

    /**
     * The permission is checked once, when collection starts. After that the loop runs until the
     * collector cancels.
     */
    @SuppressLint("MissingPermission")
    override fun getCells(): Flow<List<Cell>> =
        flow {
            // A non-null result from allOrDenied is passed straight into
            // PermissionDeniedException. A null result means the permission check passed.
            permissionRepository.allOrDenied(Manifest.permission.ACCESS_FINE_LOCATION)?.also {
                throw PermissionDeniedException(it)
            }
            // Each pass emits a fresh snapshot of every reported cell. The delay suspends between
            // passes and is where cancellation takes effect.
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
            val listener =
                object : PhoneStateListener() {
                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                        super.onSignalStrengthsChanged(signalStrength)
                        DAppModuleLogger.d(
                            "TelephonyRepositoryImpl",
                            "onSignalStrengthsChanged: signalStrength = $signalStrength"
                        )
                        // A null SignalStrength is logged and then skipped, so no empty list is
                        // emitted.
                        signalStrength ?: return
                        trySend(createSignals(signalStrength))
                    }
                }
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
            // Unregistering with LISTEN_NONE on close stops further callbacks from reaching the
            // closed channel.
            awaitClose {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
            .flowOn(mainDispatcher)
            .cancellable()

    /**
     * The network type depends on READ_PHONE_STATE, but the other fields are read no matter what
     * the permission result is.
     */
    @SuppressLint("MissingPermission")
    override suspend fun requestNetwork(timeout: Duration): Network =
        withContext(mainDispatcher) {
            // A denied READ_PHONE_STATE gives NETWORK_TYPE_UNKNOWN instead of an exception, so a
            // Network value is still returned.
            val type =
                if (permissionRepository.allOrDenied(Manifest.permission.READ_PHONE_STATE) != null) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                } else {
                    telephonyManager.networkType
                }
            // An empty ISO code becomes null, while operator strings are passed through as they
            // are, even when empty.
            val country = telephonyManager.simCountryIso.takeIf { it.isNotEmpty() }
            val operator = telephonyManager.networkOperator
            val operatorName = telephonyManager.networkOperatorName
            val simOperator = telephonyManager.simOperator
            val simOperatorName = telephonyManager.simOperatorName
            // Reuses getAccessPointName, so an error while reading the APN only leaves
            // accessPointName null.
            val apn = getAccessPointName()
            Network(
                networkType = type,
                overrideNetworkType = null,
                simCarrierId = null,
                simCarrierIdName = null,
                simCountryIso = country,
                networkOperator = operator,
                networkOperatorName = operatorName,
                simOperator = simOperator,
                simOperatorName = simOperatorName,
                accessPointName = apn,
            )
        }

    /**
     * Int.MAX_VALUE is treated as the unavailable marker. For example, a cid of Int.MAX_VALUE
     * becomes null, and a cid of 12345 stays 12345.
     */
    open fun Int.takeIfAvailable(): Int? =
        when {
            this == Integer.MAX_VALUE -> null
            else -> this
        }

    // CellInfo.timeStamp is in nanoseconds
    open fun CellInfo.timestampMillis(): Long = timeStamp / 1_000_000L

    /**
     * The type check picks one of four subtypes, and any other CellInfo becomes Cell.Unknown with
     * only the shared fields. The MCC, MNC and channel fields are always null here, and
     * cellConnectionStatus is always Int.MAX_VALUE.
     */
    open fun createCell(cellInfo: CellInfo): Cell =
        when (cellInfo) {
            is CellInfoGsm ->
                Cell.Gsm(
                    isRegistered = cellInfo.isRegistered,
                    cellConnectionStatus = Int.MAX_VALUE,
                    timestampMillis = cellInfo.timestampMillis(),
                    operatorAlphaLong = null,
                    operatorAlphaShort = null,
                    mcc = null,
                    mnc = null,
                    arfcn = null,
                    bsic = null,
                    cid = cellInfo.cellIdentity.cid.takeIfAvailable(),
                    lac = cellInfo.cellIdentity.lac.takeIfAvailable(),
                    mobileNetworkOperator = null,
                )
            is CellInfoWcdma ->
                Cell.Wcdma(
                    isRegistered = cellInfo.isRegistered,
                    cellConnectionStatus = Int.MAX_VALUE,
                    timestampMillis = cellInfo.timestampMillis(),
                    operatorAlphaLong = null,
                    operatorAlphaShort = null,
                    mcc = null,
                    mnc = null,
                    cid = cellInfo.cellIdentity.cid.takeIfAvailable(),
                    lac = cellInfo.cellIdentity.lac.takeIfAvailable(),
                    psc = cellInfo.cellIdentity.psc.takeIfAvailable(),
                    uarfcn = null,
                    mobileNetworkOperator = null,
                )
            is CellInfoLte ->
                Cell.Lte(
                    isRegistered = cellInfo.isRegistered,
                    cellConnectionStatus = Int.MAX_VALUE,
                    timestampMillis = cellInfo.timestampMillis(),
                    operatorAlphaLong = null,
                    operatorAlphaShort = null,
                    mcc = null,
                    mnc = null,
                    earfcn = null,
                    ci = cellInfo.cellIdentity.ci.takeIfAvailable(),
                    pci = cellInfo.cellIdentity.pci.takeIfAvailable(),
                    tac = cellInfo.cellIdentity.tac.takeIfAvailable(),
                    bandWidth = null,
                    mobileNetworkOperator = null,
                    bands = emptyList(),
                )
            is CellInfoCdma ->
                Cell.Cdma(
                    isRegistered = cellInfo.isRegistered,
                    cellConnectionStatus = Int.MAX_VALUE,
                    timestampMillis = cellInfo.timestampMillis(),
                    operatorAlphaLong = null,
                    operatorAlphaShort = null,
                    baseStationId = cellInfo.cellIdentity.basestationId.takeIfAvailable(),
                    baseStationLatitude = cellInfo.cellIdentity.latitude.takeIfAvailable(),
                    baseStationLongitude = cellInfo.cellIdentity.longitude.takeIfAvailable(),
                    networkId = cellInfo.cellIdentity.networkId.takeIfAvailable(),
                    systemId = cellInfo.cellIdentity.systemId.takeIfAvailable(),
                )
            else ->
                Cell.Unknown(
                    isRegistered = cellInfo.isRegistered,
                    cellConnectionStatus = Int.MAX_VALUE,
                    timestampMillis = cellInfo.timestampMillis(),
                    operatorAlphaLong = null,
                    operatorAlphaShort = null,
                )
        }

    /**
     * Always returns a one-element list. For GSM, asuLevel comes from gsmSignalStrength, with
     * Int.MAX_VALUE mapped to null. Otherwise it is the smaller of the two CDMA levels. The LTE
     * values come from private fields by name and are null whenever reflection fails.
     */
    open fun createSignals(signalStrength: SignalStrength): List<Signal> =
        listOf(
            Signal.Legacy(
                asuLevel = if (signalStrength.isGsm) signalStrength.gsmSignalStrength.takeIfAvailable() else signalStrength.getCdmaAsuLevel(),
                cqi = signalStrength.reflectFieldByName("mLteCqi"),
                level = signalStrength.level,
                rsrp = signalStrength.reflectFieldByName("mLteRsrp"),
                rsrq = signalStrength.reflectFieldByName("mLteRsrq"),
                rssi = signalStrength.reflectFieldByName("mLteSignalStrength"),
                rssnr = signalStrength.reflectFieldByName("mLteRssnr"),
            )
        )
}

/**
 * Used by checkNotDataRoaming as the set of accepted MCC strings.
 */
internal val MCC_JP = listOf("440", "441", "000")
private const val GET_CELLS_INTERVAL_MILLIS = 100L
private const val TAG = "TelephonyRepositoryImpl"

/**
 * [SignalStrength]のCDMA dBmとEc/IoそれぞれのASUレベルのうち小さい方を返す
 */
internal fun SignalStrength.getCdmaAsuLevel(): Int {
    // Each reading is bucketed on its own, with Int.MAX_VALUE or anything below the lowest
    // threshold giving 99.
    val cdmaDbm: Int = cdmaDbm
    val cdmaEcio: Int = cdmaEcio
    var levelDbm: Int
    var levelEcio: Int
    // Thresholds are checked from the strongest down. For example, -85 fails the -75 and -82
    // checks and passes the -90 check, so levelDbm is 4.
    if (cdmaDbm == Int.MAX_VALUE) {
        levelDbm = 99
    } else if (cdmaDbm >= -75) {
        levelDbm = 16
    } else if (cdmaDbm >= -82) {
        levelDbm = 8
    } else if (cdmaDbm >= -90) {
        levelDbm = 4
    } else if (cdmaDbm >= -95) {
        levelDbm = 2
    } else if (cdmaDbm >= -100) {
        levelDbm = 1
    } else {
        levelDbm = 99
    }
    // The Ec/Io reading uses its own thresholds. For example, -120 fails -115 and passes -130,
    // which gives levelEcio 2.
    if (cdmaEcio == Int.MAX_VALUE) {
        levelEcio = 99
    } else if (cdmaEcio >= -90) {
        levelEcio = 16
    } else if (cdmaEcio >= -100) {
        levelEcio = 8
    } else if (cdmaEcio >= -115) {
        levelEcio = 4
    } else if (cdmaEcio >= -130) {
        levelEcio = 2
    } else if (cdmaEcio >= -150) {
        levelEcio = 1
    } else {
        levelEcio = 99
    }
    // The smaller level wins. With the readings above, min(4, 2) gives 2. If only one reading is
    // missing, it still gives the other, for example min(99, 16) gives 16.
    return min(levelDbm, levelEcio)
}

/**
 * Only fields declared on the receiver's runtime class are found, because getDeclaredField does
 * not search superclasses.
 */
@SuppressLint("PrivateApi")
internal fun <T> Any.reflectFieldByName(name: String): T? {
    // isAccessible is set so that private fields can be read. Any exception, such as a missing
    // field or a denied access, is caught by runCatching.
    val result: Result<T> = runCatching {
        javaClass.getDeclaredField(name).run {
            isAccessible = true
            @Suppress("UNCHECKED_CAST")
            get(this@reflectFieldByName) as T
        }
    }

    // Failures are logged at debug level together with the field name, and the caller receives
    // null.
    return result.onFailure { th ->
        DAppModuleLogger.d(
            TAG, "reflectFieldByName: receiver = ${this@reflectFieldByName}, name = $name", th
        )
    }.getOrNull()
}
