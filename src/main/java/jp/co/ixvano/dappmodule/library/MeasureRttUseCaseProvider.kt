/*
 * Fetches the registered MeasureRttUseCase from Dependencies on each call instead of creating one.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureRttUseCase

/** Resolves the [MeasureRttUseCase] registered in [Dependencies]. */
object MeasureRttUseCaseProvider : () -> MeasureRttUseCase {

    override fun invoke(): MeasureRttUseCase {
        return Dependencies.get<MeasureRttUseCase>()
    }
}
