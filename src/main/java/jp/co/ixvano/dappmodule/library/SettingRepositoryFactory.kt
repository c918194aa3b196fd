/*
 * Supplies a SettingRepository by combining a cache and a remote source, both fetched from
 * dependencies, into a new SettingRepositoryImpl on each invoke. The fetched types follow the
 * constructor parameters.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.SettingRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.SettingRepository

/**
 * SettingRepositoryのFactoryです。
 *
 * @property dependencies 依存関係
 */
class SettingRepositoryFactory(
    private val dependencies: Dependencies
) : () -> SettingRepository {
    override fun invoke(): SettingRepository {
        return SettingRepositoryImpl(
            cache = dependencies.getInstance(),
            remote = dependencies.getInstance()
        )
    }
}
