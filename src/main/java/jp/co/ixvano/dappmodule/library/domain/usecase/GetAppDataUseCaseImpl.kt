/*
 * Reads app data for one measurement by passing the request's measurement id and class to the
 * repository.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.request.GetAppDataRequest

internal class GetAppDataUseCaseImpl(
    private val appDataRepository: AppDataRepository,
) : GetAppDataUseCase {
    /**
     * The cast to T is unchecked, so a stored value of another type fails only where the caller
     * uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun <T : Any> invoke(request: GetAppDataRequest<T>): T? {
        return appDataRepository.getAppData(request.measurementId, request.cls) as T?
    }
}
