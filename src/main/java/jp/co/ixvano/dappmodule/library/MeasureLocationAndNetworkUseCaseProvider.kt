/*
 * Looks up the MeasureLocationAndNetworkUseCase from Dependencies, and nothing is constructed
 * here.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureLocationAndNetworkUseCase

/** Resolves the [MeasureLocationAndNetworkUseCase] registered in [Dependencies]. */
object MeasureLocationAndNetworkUseCaseProvider : () -> MeasureLocationAndNetworkUseCase {

    override fun invoke(): MeasureLocationAndNetworkUseCase {
        // Callers receive whatever instance was registered for this type.
        return Dependencies.get<MeasureLocationAndNetworkUseCase>()
    }
}
