package jp.co.ixvano.dappmodule.library.domain.repository

/**
 * 時刻取得のインターフェース。
 */
interface DateTimeRepository {
    /**
     * 現在時刻を[System.currentTimeMillis]で取得する
     *
     * @return 現在時刻
     */
    fun now(): Long

    /**
     * 現在時刻を[System.nanoTime]で取得する
     *
     * @return 現在時刻
     */
    fun nowNanos(): Long
}
