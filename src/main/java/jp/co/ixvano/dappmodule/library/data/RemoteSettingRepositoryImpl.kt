/*
 * Fetches a Setting from the API on an injectable dispatcher, Dispatchers.IO by default, and maps
 * the response to the domain model.
 */
package jp.co.ixvano.dappmodule.library.data

import jp.co.ixvano.dappmodule.library.data.source.network.api.ApiService
import jp.co.ixvano.dappmodule.library.data.source.network.api.json.toDomainModel
import jp.co.ixvano.dappmodule.library.domain.repository.RemoteSettingRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Setting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteSettingRepositoryImpl(
    private val apiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RemoteSettingRepository {
    override suspend fun fetchSetting(
        operatorName: String,
        apn: String,
    ): Result<Setting> =
        withContext(ioDispatcher) {
            runCatching { apiService.getSetting(operatorName, apn) }
                .mapCatching { model ->
                    model.toDomainModel()
                }
        }
}
