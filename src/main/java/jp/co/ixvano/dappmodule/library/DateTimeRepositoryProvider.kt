/*
 * Chooses a DateTimeRepository implementation by the running Android API level.
 */
package jp.co.ixvano.dappmodule.library

import android.os.Build

import jp.co.ixvano.dappmodule.library.data.DateTimeRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.DateTimeRepositoryImplForO
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository

/** Picks the [DateTimeRepository] implementation matching the OS version. */
object DateTimeRepositoryProvider : () -> DateTimeRepository {

    override fun invoke(): DateTimeRepository {
        // API 26 (Oreo) and newer get DateTimeRepositoryImplForO; for example, SDK_INT 25 falls to
        // the else branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeRepositoryImplForO()
        } else {
            DateTimeRepositoryImpl()
        }
    }
}
