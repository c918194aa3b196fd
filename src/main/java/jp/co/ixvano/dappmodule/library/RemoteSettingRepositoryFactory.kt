/*
 * Supplies a RemoteSettingRepository as a () -> RemoteSettingRepository function. Every invoke
 * constructs a fresh RemoteSettingRepositoryImpl around an API service taken from dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.RemoteSettingRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.RemoteSettingRepository

/**
 * RemoteSettingRepositoryのFactoryです。
 *
 * @property dependencies 依存関係
 */
class RemoteSettingRepositoryFactory(
    private val dependencies: Dependencies
) : () -> RemoteSettingRepository {
    override fun invoke(): RemoteSettingRepository {
        return RemoteSettingRepositoryImpl(apiService = dependencies.getInstance())
    }
}
