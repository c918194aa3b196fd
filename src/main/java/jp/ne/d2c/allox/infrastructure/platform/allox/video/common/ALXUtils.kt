/*
 * Hands out increasing Long ids from one process-wide atomic counter, retrying compare-and-set
 * until it wins, so concurrent callers get distinct values.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import java.util.concurrent.atomic.AtomicLong

internal class ALXUtils {
    companion object {

        /**
         * 一意のIDを付与
         */
        fun generateUniqueId(): Long {
            while (true) {
                val result: Long = sNextGeneratedId.get()
                var newValue = result + 1
                // The counter never stores Long.MAX_VALUE and wraps back to 1, so issued ids stay
                // positive and 0 is never returned.
                if (newValue > Long.MAX_VALUE - 1) {
                    newValue = 1
                }
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
        }

        /**
         * 一意のIDを付与
         */
        private val sNextGeneratedId = AtomicLong(1)
    }
}
