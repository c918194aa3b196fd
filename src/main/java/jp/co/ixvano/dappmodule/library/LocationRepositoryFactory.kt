/*
 * Supplies a LocationRepository as a () -> LocationRepository function. Each invoke builds a new
 * LocationRepositoryImpl from a location provider client and a permission repository, both pulled
 * from dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.LocationRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.LocationRepository

/**
 * LocationRepositoryのFactoryです。
 *
 * @property dependencies 依存関係
 */
class LocationRepositoryFactory(
    private val dependencies: Dependencies
) : () -> LocationRepository {
    override fun invoke(): LocationRepository {
        return LocationRepositoryImpl(
            fusedLocationProviderClient = dependencies.getInstance(),
            permissionRepository = dependencies.getInstance()
        )
    }
}
