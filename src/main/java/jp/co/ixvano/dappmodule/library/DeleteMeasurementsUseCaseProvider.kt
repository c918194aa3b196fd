/*
 * Assembles a DeleteMeasurementsUseCaseImpl around the MeasurementResultRepository taken from the
 * given Dependencies instance.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementsUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementsUseCaseImpl

internal class DeleteMeasurementsUseCaseProvider(private val dependencies: Dependencies) :
    () -> DeleteMeasurementsUseCase {

        override fun invoke(): DeleteMeasurementsUseCase {
        // Delegating this local to dependencies defers the lookup until the value is read on the
        // next line.
        val measurementResultRepository: MeasurementResultRepository by dependencies
        return DeleteMeasurementsUseCaseImpl(measurementResultRepository)
    }
}
