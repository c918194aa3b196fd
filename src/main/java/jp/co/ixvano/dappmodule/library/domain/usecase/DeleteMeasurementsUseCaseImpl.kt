/*
 * Implements the measurement-deletion use case by logging the request and passing its since and
 * until bounds straight to the repository.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest

private const val TAG = "DeleteMeasurementsUseCaseImpl"

internal class DeleteMeasurementsUseCaseImpl(
    private val measurementResultRepository: MeasurementResultRepository,
) : DeleteMeasurementsUseCase {
    override suspend fun invoke(request: DeleteMeasurementsRequest) {
        DAppModuleLogger.d(TAG, "invoke: request = $request")
        // The bounds are not checked here, so the repository decides whether they are inclusive
        // and how null or reversed values are handled.
        measurementResultRepository.deleteMeasurements(request.since, request.until)
    }
}
