/*
 * Declares a suspending use case that starts RTT measurement for a request and returns a flow of
 * results for the caller to collect.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import kotlinx.coroutines.flow.Flow

interface MeasureRttUseCase {
    suspend operator fun invoke(request: MeasureRttRequest): Flow<MeasureRttResult>
}
