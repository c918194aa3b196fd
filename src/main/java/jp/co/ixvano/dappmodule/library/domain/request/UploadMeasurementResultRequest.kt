/*
 * Wraps an exported result ID in an immutable request; Builder needs the ID when it is
 * constructed, so build takes no arguments and cannot return a request without it.
 */
package jp.co.ixvano.dappmodule.library.domain.request

import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId

interface UploadMeasurementResultRequest {
    val exportedResultId: ExportedResultId

    data class UploadMeasurementResultRequestImpl(
        override val exportedResultId: ExportedResultId
    ) : UploadMeasurementResultRequest

    class Builder(
        private val exportedResultId: ExportedResultId
    ) {
        fun build(): UploadMeasurementResultRequest = UploadMeasurementResultRequestImpl(
            exportedResultId = exportedResultId
        )
    }
}
