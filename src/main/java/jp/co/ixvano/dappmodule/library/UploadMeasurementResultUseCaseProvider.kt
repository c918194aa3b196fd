/*
 * Builds the upload use case from two repositories taken from Dependencies, TelephonyRepository
 * and MeasurementResultRepository, and returns a new instance on each invoke call.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCaseImpl

internal class UploadMeasurementResultUseCaseProvider(private val dependencies: Dependencies) :
    () -> UploadMeasurementResultUseCase {

    override fun invoke(): UploadMeasurementResultUseCase {
        val telephonyRepository: TelephonyRepository by dependencies
        val measurementResultRepository: MeasurementResultRepository by dependencies

        // The constructor takes the telephony repository before the measurement repository. Both
        // are resolved from dependencies at this point, when the delegated locals are read.
        val useCase: UploadMeasurementResultUseCase =
            UploadMeasurementResultUseCaseImpl(
                telephonyRepository,
                measurementResultRepository
            )

        return useCase
    }
}
