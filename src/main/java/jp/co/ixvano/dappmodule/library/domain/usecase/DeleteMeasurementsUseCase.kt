/*
 * Declares a suspending, invokable use case that deletes the measurements a request selects.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest

interface DeleteMeasurementsUseCase {
    suspend operator fun invoke(request: DeleteMeasurementsRequest)
}
