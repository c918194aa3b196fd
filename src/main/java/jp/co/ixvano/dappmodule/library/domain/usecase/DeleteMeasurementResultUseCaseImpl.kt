/*
 * Implements the result-deletion use case by logging the request and then asking the repository to
 * delete every exported result, so the request's fields play no part in what gets removed.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementResultRequest

private const val TAG = "DeleteMeasurementResultUseCaseImpl"

internal class DeleteMeasurementResultUseCaseImpl(
    private val measurementResultRepository: MeasurementResultRepository,
) : DeleteMeasurementResultUseCase {
    override suspend fun invoke(request: DeleteMeasurementResultRequest) {
        DAppModuleLogger.d(TAG, "invoke: request = $request")
        measurementResultRepository.deleteAllExportedResults()
    }
}
