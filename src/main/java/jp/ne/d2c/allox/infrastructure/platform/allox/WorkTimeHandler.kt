/*
 * Runs a repeating 100 ms tick on the looper of the thread that first calls getInstance, notifying
 * each registered IWorkTimeObserver in order. addObserver and removeObserver post their changes to
 * the same handler, so those edits land between ticks on that thread.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox

import android.os.Handler
import android.os.Looper
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class WorkTimeHandler {

    /**
     * Requires a Looper on the creating thread; on a thread without one the !! throws.
     */
    private var handler: Handler = Handler(Looper.myLooper()!!)
    private lateinit var mRunnable: Runnable

    init {
        // 100ミリ秒ごとに登録済みの監視対象へ通知します。
        mRunnable = Runnable {
            // Reposting before notifying keeps the tick running even if an observer throws; a
            // throw still skips the remaining observers for that tick.
            handler.postDelayed(mRunnable, 100L)
            try {
                for (observer in observers) {
                    observer.notifyTime()
                }
            } catch (e: Exception) {
                AlloxSDKLogger.e("errorのためスキップ: $e")
            }
        }
        handler.postDelayed(mRunnable, 100L)
    }

    fun addObserver(observer: IWorkTimeObserver) {
        handler.post { observers.add(observer) }
    }

    fun removeObserver(observer: IWorkTimeObserver) {
        handler.post { observers.remove(observer) }
    }

    companion object {
        private var instance: WorkTimeHandler? = null

        /**
         * Creates the single instance lazily on first call.
         */
        fun getInstance(): WorkTimeHandler {
            if (instance != null) {
                return instance!!
            }
            instance = WorkTimeHandler()
            return instance!!
        }

        /**
         * Lives in the companion, so the list is shared across all callers of getInstance.
         */
        private val observers: MutableList<IWorkTimeObserver> = ArrayList()

        /** The posted registration step of addObserver (run on the handler's thread). */
        @JvmStatic
        fun registerObserver(observer: IWorkTimeObserver) {
            observers.add(observer)
        }

        /** The posted step of removeObserver (run on the handler's thread). */
        @JvmStatic
        fun unregisterObserver(observer: IWorkTimeObserver) {
            observers.remove(observer)
        }
    }
}
