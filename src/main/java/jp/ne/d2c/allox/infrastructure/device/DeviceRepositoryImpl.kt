/*
 * Gathers device, app and network details from Android system services and returns them as a
 * domain Device. Each call to load runs every getter again, so the values reflect the moment of
 * the call. The telephony and package managers are fetched once at construction, while the
 * connectivity manager is looked up on every call. The user agent is read from shared preferences,
 * with the JVM http.agent property as the fallback.
 */
package jp.ne.d2c.allox.infrastructure.device

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import jp.ne.d2c.allox.domain.model.Device
import jp.ne.d2c.allox.domain.repository.DeviceRepository
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

private const val OS_NAME_ANDROID = "Android"

private const val PROPERTY_NAME = "http.agent"

private const val SP_USER_AGENT_KEY = "alx_user_agent"

/*
 * Device情報リポジトリI/F実装
 *
 */
internal class DeviceRepositoryImpl(
    private val context: Context
) : DeviceRepository {
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val packageManager = context.packageManager

    override fun load(): Device {
        return Device(
            userAgent = SharedPreferenceManager.getString(
                SP_USER_AGENT_KEY,
                System.getProperty(PROPERTY_NAME).orEmpty(),
            ),
            adId = getAdID(),
            appID = context.packageName,
            appVersion = getAppVer(),
            carrierCode = getCarrierCode(),
            model = Build.MODEL,
            networkType = getNetworkType(),
            osVersion = Build.VERSION.RELEASE,
            osName = OS_NAME_ANDROID
        )
    }

    /*
     * Advertising IDを取得
     */
    private fun getAdID(): String {
        // This initial value is returned unchanged when ad tracking is limited, when the id is
        // null, or when the lookup throws.
        var adID = "00000000-0000-0000-0000-000000000000"
        try {
            // This call throws when made on the main thread, and the catch then turns that into
            // the default, so load should run off the main thread.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (!adInfo.isLimitAdTrackingEnabled) {
                adInfo.id?.let {
                    adID = it
                }
            }
        } catch (e: Exception) {
            AlloxSDKLogger.e("getAdID Error", e)
        }
        return adID
    }

    /*
     * アプリケーションバージョンを取得
     */
    private fun getAppVer(): String {
        // A package-not-found error yields an empty version string instead of propagating.
        return try {
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /*
     * キャリアコードを取得
     */
    private fun getCarrierCode(): String {
        // Returns the SIM operator's MCC+MNC string, which is empty when no SIM is ready.
        return telephonyManager.simOperator
    }

    /*
     * ネットワークタイプを取得
     * 2: Wi-Fi, 1: Ethernet, 3: Cellular, 0: その他
     */
    private fun getNetworkType(): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android 10 the code reads NetworkCapabilities; older versions use the NetworkInfo
        // type. Both paths return 0 when there is no active network.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork = connectivityManager.activeNetwork ?: return 0
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return 0
            when {
                // The checks run in order, so a network reporting both Wi-Fi and cellular
                // transports yields 2.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
                else -> 0
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return 0
            when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> 3
                ConnectivityManager.TYPE_WIFI -> 2
                ConnectivityManager.TYPE_ETHERNET -> 1
                else -> 0
            }
        }
    }
}
