/*
 * Supplies the system TelephonyManager through the Context from Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * TelephonyManager
 *
 * @property dependencies
 */
internal class TelephonyManagerProvider(private val dependencies: Dependencies) :
    () -> TelephonyManager {

    override fun invoke(): TelephonyManager {
        val context: Context by dependencies
        // The !! makes a missing telephony service fail with a NullPointerException instead of
        // returning null.
        return ContextCompat.getSystemService(
            context, TelephonyManager::class.java
        )!!
    }
}
