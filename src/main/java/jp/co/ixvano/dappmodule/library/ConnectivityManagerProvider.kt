/*
 * Supplies the system ConnectivityManager, looked up through the Context held by Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

/**
 * ConnectivityManager
 *
 * @property dependencies
 */
internal class ConnectivityManagerProvider(private val dependencies: Dependencies) :
    () -> ConnectivityManager {

    override fun invoke(): ConnectivityManager {
        val context: Context by dependencies
        // getSystemService returns null when the service is unavailable, and the !! turns that
        // into a NullPointerException instead of a null result.
        return ContextCompat.getSystemService(
            context, ConnectivityManager::class.java
        )!!
    }
}
