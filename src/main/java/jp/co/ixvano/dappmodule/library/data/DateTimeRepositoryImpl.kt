/*
 * Returns wall-clock time in epoch milliseconds from Date and a monotonic nanosecond counter from
 * System.nanoTime.
 */
package jp.co.ixvano.dappmodule.library.data

import java.util.Date
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository

/**
 * DateTimeRepository 実装
 */
open class DateTimeRepositoryImpl : DateTimeRepository {

    override fun now(): Long {
        return Date().time
    }

    override fun nowNanos(): Long {
        return System.nanoTime()
    }

}
