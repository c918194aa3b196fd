package jp.co.ixvano.dappmodule.library

import android.util.Log

/**
 * The module's log output: debug and warning lines with the caller's tag, an optional throwable after them.
 */
object DAppModuleLogger {
    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, th: Throwable? = null) {
        Log.d(tag, message, th)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, th: Throwable? = null) {
        Log.w(tag, message, th)
    }
}
