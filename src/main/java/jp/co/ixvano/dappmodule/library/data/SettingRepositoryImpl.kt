/*
 * Resolves the RTT measurement setting remotely first and falls back to the cached copy when the
 * fetch fails. Each successful fetch is stored in the cache, so later failures can reuse it, and a
 * setting that lacks an RTT part ends as OperationRejectedException.
 */
package jp.co.ixvano.dappmodule.library.data

import jp.co.ixvano.dappmodule.library.domain.exception.OperationRejectedException
import jp.co.ixvano.dappmodule.library.domain.exception.OperatorNotAllowedException
import jp.co.ixvano.dappmodule.library.domain.exception.SettingNotFoundException
import jp.co.ixvano.dappmodule.library.domain.repository.CachedSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.RemoteSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.SettingRepository
import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting

class SettingRepositoryImpl(
    private val cache: CachedSettingRepository,
    private val remote: RemoteSettingRepository,
) : SettingRepository {
    override suspend fun getRttMeasurementSetting(
        operatorName: String,
        apn: String,
    ): Result<RttMeasurementSetting> =
        remote
            .fetchSetting(operatorName, apn)
            .onSuccess { cache.putSetting(it) }
            .recoverCatching { error ->
                // フェイルオーバー
                if (error is OperatorNotAllowedException) throw error
                // OperatorNotAllowedException skips the fallback above. Any other error, such as a
                // network failure, is answered from the cache, or becomes the cause of a
                // SettingNotFoundException when the cache is empty.
                cache.findSetting()
                    ?: throw SettingNotFoundException(error)
            }.mapCatching { setting ->
                setting.rttMeasurementSetting
                    ?: throw OperationRejectedException()
            }
}
