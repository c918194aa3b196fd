/*
 * Builds a DeviceInfoRepository, choosing the implementation by the running Android version. As a
 * () -> DeviceInfoRepository function it constructs a new instance on every invoke, and every
 * argument is taken from dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.os.Build
import jp.co.ixvano.dappmodule.library.data.DeviceInfoRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.DeviceInfoRepositoryImplForP
import jp.co.ixvano.dappmodule.library.domain.repository.DeviceInfoRepository

/**
 * DeviceInfoRepositoryのFactoryです。
 *
 * @property dependencies 依存関係
 */
class DeviceInfoRepositoryFactory(
    private val dependencies: Dependencies
) : () -> DeviceInfoRepository {
    override fun invoke(): DeviceInfoRepository {
        // Build.VERSION_CODES.P is API level 28, so devices on Android 9 or newer get the ForP
        // class and older devices get the other one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DeviceInfoRepositoryImplForP(
                context = dependencies.getInstance(),
                packageManager = dependencies.getInstance(),
                buildInfoRepository = dependencies.getInstance()
            )
        } else {
            DeviceInfoRepositoryImpl(
                context = dependencies.getInstance(),
                packageManager = dependencies.getInstance(),
                buildInfoRepository = dependencies.getInstance()
            )
        }
    }
}
