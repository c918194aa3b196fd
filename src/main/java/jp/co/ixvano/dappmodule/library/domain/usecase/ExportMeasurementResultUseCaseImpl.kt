/*
 * Exports RTT measurement results in one pass. It finds the results in the request's range, capped
 * at the request's maximum count, then gathers their details and app data by measurement id. It
 * hands all three to the repository for export and then deletes those measurements. The id the
 * repository returns goes back to the caller.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.request.ExportMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId

private const val TAG = "ExportMeasurementResultUseCaseImpl"

internal class ExportMeasurementResultUseCaseImpl(
    private val measurementResultRepository: MeasurementResultRepository,
) : ExportMeasurementResultUseCase {
    override suspend fun invoke(request: ExportMeasurementResultRequest): ExportedResultId? {
        DAppModuleLogger.d(TAG, "invoke: request = $request")
        val since = request.since
        val until = request.until
        val maxResultCount = request.maxResultCount
        val rttMeasurementResults = measurementResultRepository.findRttMeasurementResults(since, until, maxResultCount)
        // With nothing found it returns null at once, so no export is written and nothing is
        // deleted.
        if (rttMeasurementResults.isEmpty()) {
            return null
        }
        val measurementIds = rttMeasurementResults.map { it.measurementId }
        val rttMeasurementDetails = measurementResultRepository.findRttMeasurementDetails(measurementIds)
        val appData = measurementResultRepository.findAppData(measurementIds)
        val exportedResultId = measurementResultRepository.exportMeasurementResults(
            rttMeasurementResults,
            rttMeasurementDetails,
            appData
        )
        // Deletion runs only after the export call returns, so an export that throws leaves the
        // measurements in place. Only the ids that were exported are deleted: with a cap of 100
        // and 250 matches, the other 150 remain for a later export.
        measurementResultRepository.deleteMeasurements(measurementIds)
        return exportedResultId
    }
}
