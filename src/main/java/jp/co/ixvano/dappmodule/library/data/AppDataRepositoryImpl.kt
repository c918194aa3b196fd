/*
 * Stores app data per measurement as JSON in the Room database and reads it back into a requested
 * class.
 */
package jp.co.ixvano.dappmodule.library.data

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "AppDataRepositoryImpl"

/**
 * 計測に紐づくアプリデータを取り扱うリポジトリの実装です。
 */
internal class AppDataRepositoryImpl(
    private val jsonMapper: JsonMapper,
    private val db: DAppModuleDatabase,
    private val dateTimeRepository: DateTimeRepository,
    private val externalCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AppDataRepository {
    /**
     * Runs on ioDispatcher; returns null when no row exists for the measurement id string or its
     * app data is null, and otherwise decodes the JSON into cls.
     */
    override suspend fun <T : Any> getAppData(mid: MeasurementId, cls: Class<T>): T? {
        return withContext(ioDispatcher) {
            db.dao().findAppData(mid.toString())?.appData?.let { appData ->
                jsonMapper.readValue(appData, cls)
            }
        }
    }

    override suspend fun putAppData(mid: MeasurementId, appData: Any) {
        // The write runs in the external scope while the caller waits on join. If the caller is
        // cancelled, the write still finishes; join also returns normally when the write fails, so
        // that error reaches the external scope, not the caller.
        externalCoroutineScope.launch(ioDispatcher) {
            val appDataAsString = jsonMapper.writeValue(appData)
            DAppModuleLogger.d(TAG, "putAppData: mid = $mid, appData = $appDataAsString")
            db.dao().insertAppData(
                mid,
                appDataAsString,
                dateTimeRepository.now(),
            )
        }.join()
    }
}
