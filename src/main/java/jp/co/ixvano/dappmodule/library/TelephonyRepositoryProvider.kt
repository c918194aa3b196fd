/*
 * Picks a TelephonyRepository implementation that matches the device's Android API level and
 * builds it with services fetched by type from Dependencies. The when checks levels from newest
 * (S) down to P, so the first match wins, and devices below P get the base implementation. Each
 * invoke builds a new instance.
 */
package jp.co.ixvano.dappmodule.library

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import jp.co.ixvano.dappmodule.library.data.TelephonyRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.TelephonyRepositoryImplForP
import jp.co.ixvano.dappmodule.library.data.TelephonyRepositoryImplForQ
import jp.co.ixvano.dappmodule.library.data.TelephonyRepositoryImplForR
import jp.co.ixvano.dappmodule.library.data.TelephonyRepositoryImplForS
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository

/**
 * Holds the Application only to supply the main executor to the S implementation.
 */
internal class TelephonyRepositoryProvider(
  private val dependencies: Dependencies,
  private val application: Application
) : () -> TelephonyRepository {
  override fun invoke(): TelephonyRepository = when {
    // Only the S branch also receives the application context's main executor, which runs tasks on
    // the main thread.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
      TelephonyRepositoryImplForS(
        dependencies<TelephonyManager>(),
        dependencies<ConnectivityManager>(),
        dependencies<BuildInfoRepository>(),
        dependencies<PermissionRepository>(),
        application.applicationContext.mainExecutor
      )
    }
    // Reached only on R, because S and above matched the branch before. The checks must stay
    // newest-first or newer devices would get an older implementation.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
      TelephonyRepositoryImplForR(
        dependencies<TelephonyManager>(),
        dependencies<ConnectivityManager>(),
        dependencies<BuildInfoRepository>(),
        dependencies<PermissionRepository>()
      )
    }
    // For example, an API 29 device fails the S and R checks and lands here.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
      TelephonyRepositoryImplForQ(
        dependencies<TelephonyManager>(),
        dependencies<ConnectivityManager>(),
        dependencies<BuildInfoRepository>(),
        dependencies<PermissionRepository>()
      )
    }
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
      TelephonyRepositoryImplForP(
        dependencies<TelephonyManager>(),
        dependencies<ConnectivityManager>(),
        dependencies<BuildInfoRepository>(),
        dependencies<PermissionRepository>()
      )
    }
    else -> {
      // Below P the base implementation is built without a BuildInfoRepository, the only branch
      // that omits it.
      TelephonyRepositoryImpl(
        dependencies<TelephonyManager>(),
        dependencies<ConnectivityManager>(),
        dependencies<PermissionRepository>()
      )
    }
  }
}
