/*
 * Callback that WorkTimeHandler invokes on each 100 ms tick.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox

interface IWorkTimeObserver {
    fun notifyTime()
}
