/*
 * On API 26 and later, takes the current time from java.time as epoch milliseconds and keeps the
 * inherited nowNanos.
 */
package jp.co.ixvano.dappmodule.library.data

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.ZonedDateTime

/**
 * DateTimeRepository 実装(O以降)
 */
@RequiresApi(Build.VERSION_CODES.O)
class DateTimeRepositoryImplForO : DateTimeRepositoryImpl() {

    override fun now(): Long {
        return ZonedDateTime.now().toInstant().toEpochMilli()
    }

}
