/*
 * Supplies a PermissionRepository by building a new PermissionRepositoryImpl on each invoke. Its
 * only input is a context fetched from dependencies, with the requested type inferred from the
 * parameter.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.PermissionRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository

/**
 * PermissionRepositoryのFactoryです。
 *
 * @property dependencies 依存関係
 */
class PermissionRepositoryFactory(
    private val dependencies: Dependencies
) : () -> PermissionRepository {
    override fun invoke(): PermissionRepository {
        return PermissionRepositoryImpl(context = dependencies.getInstance())
    }
}
