/*
 * Keeps one Setting cached in the database as a JSON string under a single fixed key. putSetting
 * converts the domain Setting to the cache-layer Setting, serializes it with JsonMapper and
 * inserts a Cache that records the time from DateTimeRepository. findSetting reads the value under
 * that key, parses it and maps it back to the domain type. Both methods run on ioDispatcher, which
 * is Dispatchers.IO unless one is passed in.
 */
package jp.co.ixvano.dappmodule.library.data

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.data.source.local.cache.toDomainModel
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cache
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.CachedSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Setting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * findSetting and putSetting both use this one key.
 */
private const val KEY_CACHED_SETTING = "KEY_CACHED_SETTING"
private const val TAG = "CachedSettingRepositoryImpl"

/**
 * CachedSettingRepository 実装
 */
internal class CachedSettingRepositoryImpl(
    private val db: DAppModuleDatabase,
    private val dateTimeRepository: DateTimeRepository,
    private val jsonMapper: JsonMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CachedSettingRepository {

    override suspend fun findSetting(): Setting? {
        return withContext(ioDispatcher) {
            // The safe-call chain returns null when there is no row, the value is null or parsing
            // returns null.
            db.dao().findCache(KEY_CACHED_SETTING)?.value?.run {
                // The cache-layer Setting is fully qualified because the imported Setting is the
                // domain type.
                jsonMapper.readValue(this, jp.co.ixvano.dappmodule.library.data.source.local.cache.Setting::class.java)?.toDomainModel()
            }
        }
    }

    override suspend fun putSetting(setting: Setting) {
        withContext(ioDispatcher) {
            // The whole setting is logged through its toString.
            DAppModuleLogger.d(TAG, "putSetting: setting = $setting")
            db.dao().insertCache(
                Cache(
                    KEY_CACHED_SETTING,
                    jsonMapper.writeValue(jp.co.ixvano.dappmodule.library.data.source.local.cache.Setting.from(setting)),
                    dateTimeRepository.now()
                )
            )
        }
    }

}
