/*
 * Declares a suspending, invokable use case that deletes measurement results described by a
 * request.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementResultRequest

interface DeleteMeasurementResultUseCase {
    suspend operator fun invoke(request: DeleteMeasurementResultRequest)
}
