/*
 * Decides whether a tapped link can be opened on this device before the caller launches it.
 * validCheck picks a check by URL scheme. market: links test whether the Play Store package is
 * installed and enabled, and other links test whether any activity resolves the intent. Each check
 * returns 0 when usable, 1 when the Play Store is unusable or 2 when no handler exists; a nonzero
 * code shows the matching toast and yields false. replaceUrl rewrites a market link to its web
 * store address.
 */
package jp.ne.d2c.internal.common

import jp.ne.d2c.allox.sdk.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.widget.Toast

import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class ValidApplication(val context: Context) {
    /** Google Play Storeのパッケージ名 */
    private val mAppPackageName = "com.android.vending"

    /** 判定を行う対象のURL */
    private val nCheckString = "market://details?id="

    /** 置換を行う対象のURL */
    private val mReplaceStringUrl = "https://play.google.com/store/apps/details?id="

    @SuppressLint("QueryPermissionsNeeded")
    private fun checkBrowser(intent: Intent): Int {
        val packageManager: PackageManager? = context.getPackageManager()
        val activities: List<ResolveInfo> =
            packageManager?.queryIntentActivities(intent, PackageManager.MATCH_ALL)!!
        if (activities.isEmpty()) {
            return 2
        }
        return 0
    }

    /**
     * An IllegalArgumentException means the package is not installed, so that case counts as
     * unusable, just like either disabled state. Default or enabled states give 0.
     */
    private fun checkPlayStore(): Int {
        var resultCode: Int
        val packageManager: PackageManager = context.getPackageManager()
        try {
            val enabledSetting = packageManager.getApplicationEnabledSetting(mAppPackageName)
            resultCode =
                if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    1
                } else if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                    1
                } else {
                    0
                }
        } catch (e: IllegalArgumentException) {
            resultCode = 1
        }
        return resultCode
    }

    /**
     * @param url リンク先のURL
     * @return 評価結果用URL
     */
    fun replaceUrl(url: String): String {
        AlloxSDKLogger.d("before: $url")
        val _url = mReplaceStringUrl + url.removePrefix(nCheckString)
        AlloxSDKLogger.d("after: $_url")
        return _url
    }


    fun validCheck(intent: Intent, url: String): Boolean {
        val result: Int = if (url.startsWith("market:")) {
            checkPlayStore()
        } else {
            checkBrowser(intent)
        }
        when (result) {
            1 -> {
                Toast.makeText(context, R.string.play_store_disable, Toast.LENGTH_LONG).show()
                return false
            }
            2 -> {
                Toast.makeText(context, R.string.browser_disable, Toast.LENGTH_LONG).show()
                return false
            }
            else -> return true
        }
    }

}
