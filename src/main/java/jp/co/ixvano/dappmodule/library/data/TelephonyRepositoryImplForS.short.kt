/*
 * Declares a final TelephonyRepositoryImplForS for Android 12 and later that adds no members and
 * only forwards its four dependencies to TelephonyRepositoryImplForR, so all of its behaviour is
 * inherited.
 */
package jp.co.ixvano.dappmodule.library.data

import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository

private const val TAG = "TelephonyRepositoryImplForS"

/**
 * No dispatcher is passed, so the R parent's default main dispatcher applies.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal class TelephonyRepositoryImplForS(
    telephonyManager: TelephonyManager,
    connectivityManager: ConnectivityManager,
    buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository
) : TelephonyRepositoryImplForR(
    telephonyManager, connectivityManager,
    buildInfoRepository, permissionRepository
)
