/*
 * Hands back whichever DeleteMeasurementsUseCase Dependencies already holds, without building one.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementsUseCase

/** Resolves the [DeleteMeasurementsUseCase] registered in [Dependencies]. */
object DeleteMeasurementsUseCaseProvider : () -> DeleteMeasurementsUseCase {

    override fun invoke(): DeleteMeasurementsUseCase {
        // Returns the registered instance, not a new one.
        return Dependencies.get<DeleteMeasurementsUseCase>()
    }
}
