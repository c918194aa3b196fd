/*
 * Registers app data by forwarding the request's measurement ID and app data to the repository.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.request.PutAppDataRequest

/**
 * アプリデータ文字列登録ユースケース実装
 */
internal class PutAppDataUseCaseImpl(
    private val appDataRepository: AppDataRepository
) : PutAppDataUseCase {

    override suspend fun invoke(request: PutAppDataRequest) {
        // Exceptions from putAppData are not caught here, so they reach the caller.
        appDataRepository.putAppData(request.measurementId, request.appData)
    }
}
