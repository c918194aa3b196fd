/*
 * Declares a suspending use case that takes a location-and-network measurement request and returns
 * its result.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult

interface MeasureLocationAndNetworkUseCase {
    suspend operator fun invoke(request: MeasureLocationAndNetworkRequest): MeasureLocationAndNetworkResult
}
