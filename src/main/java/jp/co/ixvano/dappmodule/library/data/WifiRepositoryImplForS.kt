package jp.co.ixvano.dappmodule.library.data

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Wifi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn

private const val TAG = "WifiRepositoryImplForS"

/**
 * Implementation of WifiRepository for Android S and above.
 *
 * @param connectivityManager The ConnectivityManager instance.
 * @param wifiManager The WifiManager instance.
 * @param buildInfoRepository The repository for build information.
 * @param permissionRepository The repository for permission checks.
 * @param defaultDispatcher The coroutine dispatcher the flow runs on.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal class WifiRepositoryImplForS(
    connectivityManager: ConnectivityManager,
    wifiManager: WifiManager,
    buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : WifiRepositoryImpl(connectivityManager, wifiManager, buildInfoRepository, permissionRepository) {

    /**
     * Gets the Wifi information of the current Wifi connection as a Flow.
     *
     * This function registers a network callback to detect changes in the network capabilities,
     * specifically targeting Wifi transport type. It retrieves Wifi information from the `TransportInfo`
     * if available.
     *
     * @return A Flow that emits [Wifi] objects.
     * @throws PermissionDeniedException if the necessary location permission is not granted.
     */
    override fun getWifi(): Flow<Wifi> = callbackFlow {
        // Closing first ends the flow with PermissionDeniedException and leaves no callback
        // registered. The closed channel lets callbackFlow finish without awaitClose.
        permissionRepository.allOrDenied(android.Manifest.permission.ACCESS_FINE_LOCATION)?.let {
            close(PermissionDeniedException(it))
            return@callbackFlow
        }
        // Without this flag the WifiInfo in transportInfo is redacted, and SSID and BSSID are not
        // available.
        val networkCallback = object : ConnectivityManager.NetworkCallback(
            ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
        ) {
            // Only this callback is needed, since it always follows onAvailable with the network's
            // initial capabilities.
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                DAppModuleLogger.d(TAG, "onCapabilitiesChanged: network = $network, caps = $caps")
                // transportInfo can be null or another type, and such updates emit nothing. toWifi
                // can also drop readings with an unknown SSID.
                val wifiInfo = caps.transportInfo as? WifiInfo
                wifiInfo?.toWifi()?.let(::trySend)
            }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // Unregisters when the collector cancels, so the callback never outlives the flow.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
        .flowOn(defaultDispatcher)
        .cancellable()
}
