/*
 * Builds the delete-measurement use case by wrapping the MeasurementResultRepository from
 * Dependencies in DeleteMeasurementResultUseCaseImpl. Each invoke call returns a new instance.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCaseImpl

internal class DeleteMeasurementResultUseCaseProvider(private val dependencies: Dependencies) :
    () -> DeleteMeasurementResultUseCase {

    override fun invoke(): DeleteMeasurementResultUseCase {

        // The repository is resolved through dependencies when this delegated local is read, which
        // happens in the constructor call below.
        val repo: MeasurementResultRepository by dependencies

        val useCase: DeleteMeasurementResultUseCase = DeleteMeasurementResultUseCaseImpl(
            repo
        )

        return useCase
    }
}
