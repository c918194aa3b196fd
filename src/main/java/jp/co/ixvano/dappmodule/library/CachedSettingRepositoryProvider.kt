/*
 * Builds a CachedSettingRepositoryImpl from the database, DateTimeRepository and JsonMapper held
 * in Dependencies. It uses the same three lookups as the app-data repository provider but passes
 * no coroutine scope.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.CachedSettingRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.CachedSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository

/**
 * Creates the [CachedSettingRepository] from the registered dependencies.
 *
 * @property dependencies the container being initialized
 */
class CachedSettingRepositoryProvider(private val dependencies: Dependencies) :
    () -> CachedSettingRepository{

        /**
         * A new instance is created on each call, so this must run only after those three types
         * are registered in Dependencies.
         */
        override fun invoke(): CachedSettingRepository {
            return CachedSettingRepositoryImpl(
                db = Dependencies.get<DAppModuleDatabase>(),
                dateTimeRepository = Dependencies.get<DateTimeRepository>(),
                jsonMapper =  Dependencies.get<JsonMapper>(),
            )
        }
}
