/*
 * Builds the export use case from the MeasurementResultRepository held by Dependencies. Each
 * invoke call constructs a new ExportMeasurementResultUseCaseImpl.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCaseImpl

internal class ExportMeasurementResultUseCaseProvider(private val dependencies: Dependencies) :
    () -> ExportMeasurementResultUseCase {

    override fun invoke(): ExportMeasurementResultUseCase {
        val measurementResultRepository: MeasurementResultRepository by dependencies
        // The repository is fetched from dependencies only here, when the delegated local is read.
        return ExportMeasurementResultUseCaseImpl(measurementResultRepository)
    }
}
