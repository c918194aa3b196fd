/*
 * On Android 12 and later, reads the network type, cell info and signal strength through
 * TelephonyCallback listeners delivered on an injected Executor. Each method wraps one callback in
 * a callbackFlow that registers on start and unregisters in awaitClose, with the flow running on
 * defaultDispatcher. requestNetwork takes only the first display-info pair, or an unknown fallback
 * on timeout, and builds a Network from it and the SIM and operator readings. getCells and
 * getSignals keep emitting a fresh list on every update until the collector cancels.
 */
package jp.co.ixvano.dappmodule.library.data

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Cell
import jp.co.ixvano.dappmodule.library.domain.vo.Network
import jp.co.ixvano.dappmodule.library.domain.vo.Signal
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout

/**
 * Callbacks run on callbackExecutor instead of a Looper, so the flows can use defaultDispatcher
 * instead of the main thread that the R version uses.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal open class TelephonyRepositoryImplForS(
    telephonyManager: TelephonyManager,
    connectivityManager: ConnectivityManager,
    buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository,
    private val callbackExecutor: Executor,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : TelephonyRepositoryImplForR(
    telephonyManager, connectivityManager, buildInfoRepository, permissionRepository
) {

    @SuppressLint("MissingPermission")
    override suspend fun requestNetwork(timeout: Duration): Network = callbackFlow<Pair<Int, Int?>> {
        val callback: TelephonyCallback = object : TelephonyCallback(),
            TelephonyCallback.DisplayInfoListener {
            override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
                trySend(displayInfo.networkType to displayInfo.overrideNetworkType)
            }
        }
        // The callback is registered before awaitClose so it is unregistered on every exit path,
        // whether that is the first value, a timeout or cancellation.
        telephonyManager.registerTelephonyCallback(callbackExecutor, callback)
        awaitClose {
            telephonyManager.unregisterTelephonyCallback(callback)
        }
    }.timeout(timeout)
        .catch { th ->
            DAppModuleLogger.d("TelephonyRepositoryImplForS", "requestNetworkType: catch: th = $th", th)
            // Only a timeout becomes the fallback pair of NETWORK_TYPE_UNKNOWN and null; every
            // other error reaches the caller.
            if (th is TimeoutCancellationException) {
                emit(TelephonyManager.NETWORK_TYPE_UNKNOWN to null)
            } else {
                throw th
            }
        }
        .flowOn(defaultDispatcher)
        .cancellable()
        .first().run {
            // The arguments follow Network's parameter order: type, override, carrier id (-1
            // becomes null), carrier name, country ISO (empty becomes null), network operator and
            // name, SIM operator and name, and access point name.
            Network(
                first,
                second,
                telephonyManager.simCarrierId.takeIf { it != -1 },
                telephonyManager.simCarrierIdName?.toString(),
                telephonyManager.simCountryIso.takeIf { it.isNotEmpty() },
                telephonyManager.networkOperator,
                telephonyManager.networkOperatorName,
                telephonyManager.simOperator,
                telephonyManager.simOperatorName,
                getAccessPointName(),
            )
        }

    @SuppressLint("MissingPermission")
    override fun getCells(): Flow<List<Cell>> = callbackFlow {
        // When a permission is denied, the channel is closed with PermissionDeniedException so
        // collectors receive it as an error. Because the channel is already closed, callbackFlow
        // accepts the early return without awaitClose, and no callback is registered.
        permissionRepository.allOrDenied(READ_PHONE_STATE, ACCESS_FINE_LOCATION)?.let { permission ->
            close(PermissionDeniedException(permission))
            return@callbackFlow
        }
        val callback: TelephonyCallback = object : TelephonyCallback(),
            TelephonyCallback.CellInfoListener {
            override fun onCellInfoChanged(cellInfoList: MutableList<CellInfo>) {
                DAppModuleLogger.d("TelephonyRepositoryImplForS", "onCellInfoChanged: cellInfoList = $cellInfoList")
                // Each update maps every CellInfo through createCell and emits the whole list,
                // replacing the previous one.
                trySend(cellInfoList.map { createCell(it) })
            }
        }
        telephonyManager.registerTelephonyCallback(callbackExecutor, callback)
        awaitClose {
            telephonyManager.unregisterTelephonyCallback(callback)
        }
    }.flowOn(defaultDispatcher)
        .cancellable()

    /**
     * Emits the list that createSignals builds from each SignalStrength update, with no permission
     * check before registering.
     */
    override fun getSignals(): Flow<List<Signal>> = callbackFlow {
        val callback: TelephonyCallback = object : TelephonyCallback(),
            TelephonyCallback.SignalStrengthsListener {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                DAppModuleLogger.d(
                    "TelephonyRepositoryImplForS",
                    "onSignalStrengthsChanged: signalStrength = $signalStrength"
                )
                trySend(createSignals(signalStrength))
            }
        }
        telephonyManager.registerTelephonyCallback(callbackExecutor, callback)
        // Unregistering here stops updates when the collector cancels.
        awaitClose { telephonyManager.unregisterTelephonyCallback(callback) }
    }.flowOn(defaultDispatcher)
        .cancellable()

}
