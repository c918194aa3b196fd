/*
 * Declares a suspending use case that exports measurement results chosen by a request and returns
 * the export's id, or null.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.ExportMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId

interface ExportMeasurementResultUseCase {
    suspend operator fun invoke(request: ExportMeasurementResultRequest): ExportedResultId?
}
