/*
 * On Android 11 and later, reads the network type and display override type by listening for
 * display-info changes through a PhoneStateListener. It then combines the first reported pair with
 * SIM and operator readings from TelephonyManager into a Network. The listener lives inside a
 * callbackFlow and is unregistered when the flow closes, so taking the first value both delivers
 * the pair and ends the subscription. A timeout or a missing READ_PHONE_STATE permission yields
 * NETWORK_TYPE_UNKNOWN with a null override rather than an error.
 */
package jp.co.ixvano.dappmodule.library.data

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Network
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration

private const val TAG = "TelephonyRepositoryImplForR"

/**
 * telephonyManager, permissionRepository and getAccessPointName come from the Q parent; this class
 * changes only requestNetwork and the CellInfo timestamp.
 */
@RequiresApi(Build.VERSION_CODES.R)
internal open class TelephonyRepositoryImplForR(
    telephonyManager: TelephonyManager,
    connectivityManager: ConnectivityManager,
    buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : TelephonyRepositoryImplForQ(
    telephonyManager, connectivityManager,
    buildInfoRepository, permissionRepository
) {

    @Suppress("DEPRECATION")
    override suspend fun requestNetwork(timeout: Duration): Network {
        // The override half of the pair is null only when the catch step below supplies the
        // fallback.
        val (networkType, networkTypeOverride) = callbackFlow<Pair<Int, Int?>> {
            // A non-null result is thrown as PermissionDeniedException before any listener is
            // registered, and the catch step turns it into the unknown fallback.
            permissionRepository
                .allOrDenied(Manifest.permission.READ_PHONE_STATE)
                ?.run { throw PermissionDeniedException(this) }

            // flowOn(mainDispatcher) makes this body run on the main thread, so the listener is
            // created and registered there.
            val listener = object : PhoneStateListener() {
                @SuppressLint("MissingPermission")
                override fun onDisplayInfoChanged(
                    telephonyDisplayInfo: TelephonyDisplayInfo
                ) {
                    super.onDisplayInfoChanged(telephonyDisplayInfo)

                    // trySend never suspends inside the callback; only the first pair is read, so
                    // later updates are not needed.
                    trySend(
                        Pair(
                            telephonyDisplayInfo.networkType,
                            telephonyDisplayInfo.overrideNetworkType
                        )
                    )
                }
            }

            telephonyManager.listen(
                listener,
                PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
            )
            // Suspends until first() cancels collection or the timeout fires, then passes
            // LISTEN_NONE to stop updates to this listener.
            awaitClose {
                telephonyManager.listen(
                    listener,
                    PhoneStateListener.LISTEN_NONE
                )
            }
        }.timeout(timeout)
            .catch { e ->
                DAppModuleLogger.d(TAG, "requestNetworkType: catch: th = $e", e)
                // Any other exception is rethrown to the caller of requestNetwork.
                if (e is TimeoutCancellationException ||
                    e is PermissionDeniedException
                ) {
                    // Example: no display-info callback arrives within the timeout, so the result
                    // is Pair(NETWORK_TYPE_UNKNOWN, null) and the Network gets an unknown type
                    // with no override.
                    emit(Pair(TelephonyManager.NETWORK_TYPE_UNKNOWN, null))
                } else {
                    throw e
                }
            }
            .flowOn(mainDispatcher)
            .cancellable()
            .first()

        // UNKNOWN_CARRIER_ID becomes null rather than being passed on as a number.
        val simCarrierId = telephonyManager.simCarrierId.takeUnless {
            it == TelephonyManager.UNKNOWN_CARRIER_ID
        }
        val simCarrierIdName = telephonyManager.simCarrierIdName?.toString()
        // An empty ISO string becomes null.
        val countryIso = with(telephonyManager.simCountryIso) {
            if (isNotEmpty()) {
                this
            } else {
                null
            }
        }
        val networkOperator = telephonyManager.networkOperator
        val networkOperatorName = telephonyManager.networkOperatorName
        val simOperator = telephonyManager.simOperator
        val simOperatorName = telephonyManager.simOperatorName

        return Network(
            networkType = networkType,
            overrideNetworkType = networkTypeOverride,
            simCarrierId = simCarrierId,
            simCarrierIdName = simCarrierIdName,
            simCountryIso = countryIso,
            networkOperator = networkOperator,
            networkOperatorName = networkOperatorName,
            simOperator = simOperator,
            simOperatorName = simOperatorName,
            accessPointName = getAccessPointName()
        )
    }

    /**
     * Returns the timestamp that CellInfo exposes directly in milliseconds.
     */
    override fun CellInfo.timestampMillis() = timestampMillis

}
