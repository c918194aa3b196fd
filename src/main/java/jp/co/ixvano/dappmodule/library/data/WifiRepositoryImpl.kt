/*
 * Publishes the device's current Wi-Fi connection as a flow of Wifi values. The flow first checks
 * fine location permission and, if it is denied, closes with PermissionDeniedException. Otherwise
 * it registers a network callback limited to Wi-Fi transport. On each availability or capability
 * change it reads WifiManager connection info, converts it through toWifi and sends the result.
 * The callback stays registered until the collector cancels, and the open getWifi can be
 * overridden.
 */
package jp.co.ixvano.dappmodule.library.data

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.repository.WifiRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Wifi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn

private const val TAG = "WifiRepositoryImpl"

internal open class WifiRepositoryImpl(
    val connectivityManager: ConnectivityManager,
    val wifiManager: WifiManager,
    val buildInfoRepository: BuildInfoRepository,
    val permissionRepository: PermissionRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : WifiRepository{

    /***
     * Retrieves WiFi information as a Flow.
     *
     * This function registers a network callback to monitor changes in device network capabilities and retrieves the SSID, BSSID, and RSSI of the WiFi connection.
     *
     * @return Flow<Wifi> A Flow object that emits the WiFi information of the current connection.
     * @throws PermissionDeniedException if required permissions are not granted.
     */
    override fun getWifi(): Flow<Wifi> = callbackFlow {
        // A non-null result closes the flow before any callback is registered, so there is nothing
        // to unregister on this path.
        permissionRepository.allOrDenied(android.Manifest.permission.ACCESS_FINE_LOCATION)?.let {
            close(PermissionDeniedException(it))
            return@callbackFlow
        }

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                DAppModuleLogger.d(TAG, "onAvailable: network = $network, caps = $capabilities")

                // Null capabilities count as not Wi-Fi, so nothing is sent for that network.
                val isWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                if (isWifi) {
                    val wifiInfo = wifiManager.connectionInfo
                    // The trySend result is ignored, so a value that cannot be buffered is dropped
                    // and not retried.
                    wifiInfo.toWifi()?.let(::trySend)
                }
            }

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                DAppModuleLogger.d(TAG, "onCapabilitiesChanged: network = $network, caps = $caps")
                // The transport is not checked again here because the request only matches Wi-Fi
                // networks; the data comes from connectionInfo, not from caps.
                val wifiInfo = wifiManager.connectionInfo
                wifiInfo.toWifi()?.let(::trySend)
            }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Keeps the producer suspended until collection ends, then unregisters the callback so it
        // does not outlive the flow.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
        .flowOn(defaultDispatcher)
        .cancellable()

    @SuppressLint("InlinedApi")
    fun WifiInfo.toWifi(): Wifi? {
        // On R and later an UNKNOWN_SSID result returns null, so nothing is emitted; below R the
        // value is passed on as is.
        val invalidWifi = buildInfoRepository.osVersionCode >= Build.VERSION_CODES.R
                && ssid == WifiManager.UNKNOWN_SSID
        if (invalidWifi) {
            return null
        }

        return Wifi(
            rssi = rssi,
            ssid = ssid,
            bssid = bssid,
        )
    }
}
