/*
 * Builds an AppDataRepositoryImpl by resolving its JsonMapper, DAppModuleDatabase and
 * DateTimeRepository from Dependencies and handing it DAppModule.appScope as its external
 * coroutine scope.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.AppDataRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository

/**
 * Creates the [AppDataRepository] from the registered dependencies.
 *
 * @property dependencies the container being initialized
 */
class AppDataRepositoryProvider(private val dependencies: Dependencies) :
    () -> AppDataRepository {

    /**
     * Each call constructs a new instance, and all three lookups go through Dependencies.get, so
     * those types must be registered before this runs.
     */
    override fun invoke(): AppDataRepository {
        return AppDataRepositoryImpl(
            jsonMapper = Dependencies.get<JsonMapper>(),
            db = Dependencies.get<DAppModuleDatabase>(),
            dateTimeRepository = Dependencies.get<DateTimeRepository>(),
            externalCoroutineScope = DAppModule.appScope,
        )
    }
}
