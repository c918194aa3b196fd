/*
 * Picks a WifiRepository implementation from the running device's API level on each invoke: the
 * S-specific class at that level or above, WifiRepositoryImpl below it. Both receive the same four
 * dependencies, fetched by class from the given Dependencies: ConnectivityManager, WifiManager,
 * BuildInfoRepository and PermissionRepository.
 */
package jp.co.ixvano.dappmodule.library

import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import jp.co.ixvano.dappmodule.library.data.WifiRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.WifiRepositoryImplForS
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.repository.WifiRepository

/**
 * Build.VERSION.SDK_INT is read on every call rather than once. Both branches pass their arguments
 * in the same order, so a change to either constructor must be mirrored in its own branch.
 */
internal class WifiRepositoryFactory(private val dependencies: Dependencies) : () -> WifiRepository {
    // Android 12 (S) and later need the S-specific implementation
    override fun invoke(): WifiRepository = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) WifiRepositoryImplForS(
            dependencies.get(ConnectivityManager::class.java),
            dependencies.get(WifiManager::class.java),
            dependencies.get(BuildInfoRepository::class.java),
            dependencies.get(PermissionRepository::class.java)
        ) else WifiRepositoryImpl(
            dependencies.get(ConnectivityManager::class.java),
            dependencies.get(WifiManager::class.java),
            dependencies.get(BuildInfoRepository::class.java),
            dependencies.get(PermissionRepository::class.java)
        )
}
