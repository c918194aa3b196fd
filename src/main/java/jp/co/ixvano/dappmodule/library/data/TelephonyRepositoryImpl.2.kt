package jp.co.ixvano.dappmodule.library.data

import android.annotation.SuppressLint
import android.telephony.SignalStrength
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import kotlin.math.min

/**
 * Mobile country codes, compared as exact three-character strings.
 */
internal val MCC_JP = listOf("440", "441", "000")
private const val GET_CELLS_INTERVAL_MILLIS = 100L
private const val TAG = "TelephonyRepositoryImpl"

/**
 * [SignalStrength]のCDMA dBmとEc/IoそれぞれのASUレベルのうち小さい方を返す
 */
internal fun SignalStrength.getCdmaAsuLevel(): Int {
    val cdmaDbm: Int = cdmaDbm
    val cdmaEcio: Int = cdmaEcio
    var levelDbm: Int
    var levelEcio: Int
    // Int.MAX_VALUE means unavailable and maps to 99, as does a value below the lowest threshold.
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
    // A valid level beats 99 from the other measure: -85 dBm gives 4, Ec/Io -120 gives 2, result
    // 2.
    return min(levelDbm, levelEcio)
}

@SuppressLint("PrivateApi")
internal fun <T> Any.reflectFieldByName(name: String): T? {
    val result: Result<T> = runCatching {
        // Searches only the receiver's own class, not superclasses; any failure is logged and
        // returns null.
        javaClass.getDeclaredField(name).run {
            isAccessible = true
            @Suppress("UNCHECKED_CAST")
            get(this@reflectFieldByName) as T
        }
    }

    return result.onFailure { th ->
        DAppModuleLogger.d(
            TAG, "reflectFieldByName: receiver = ${this@reflectFieldByName}, name = $name", th
        )
    }.getOrNull()
}
