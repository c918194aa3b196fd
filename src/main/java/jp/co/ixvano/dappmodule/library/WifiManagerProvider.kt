/*
 * Supplies the system WifiManager through the Context from Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat

/**
 * WifiManager
 *
 * @property dependencies
 */
internal class WifiManagerProvider(private val dependencies: Dependencies) : () -> WifiManager {

    override
    /**
     * Factoryを使ってWifiManager設定
     *
     * @return WifiManager
     */
    fun invoke(): WifiManager {
        val context: Context by dependencies
        // A null from getSystemService becomes a NullPointerException through !!, so callers never
        // receive null.
        return ContextCompat.getSystemService(
            context, WifiManager::class.java
        )!!
    }
}
