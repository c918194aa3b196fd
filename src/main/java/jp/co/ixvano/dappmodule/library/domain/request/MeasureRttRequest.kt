/*
 * Holds an immutable request carrying only a measurement ID: the caller hands the ID to Builder,
 * and build wraps it in a MeasureRttRequestImpl data class.
 */
package jp.co.ixvano.dappmodule.library.domain.request

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

interface MeasureRttRequest {
    val measurementId: MeasurementId

    data class MeasureRttRequestImpl(
        override val measurementId: MeasurementId
    ) : MeasureRttRequest

    class Builder(
        private val measurementId: MeasurementId,
    ) {

        fun build(): MeasureRttRequest = MeasureRttRequestImpl(
            measurementId = measurementId,
        )

    }
}
