/*
 * Pairs a measurement ID with app data in an immutable request; Builder takes both values up front
 * and build wraps them unchanged.
 */
package jp.co.ixvano.dappmodule.library.domain.request

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

interface PutAppDataRequest {
    val measurementId: MeasurementId
    /**
     * Typed as Any, so nothing here checks what the data is.
     */
    val appData: Any

    data class PutAppDataRequestImpl(
        override val measurementId: MeasurementId,
        override val appData: Any
        ) : PutAppDataRequest

    class Builder(
        private val measurementId: MeasurementId,
        private val appData: Any
    ) {

        fun build(): PutAppDataRequest = PutAppDataRequestImpl(
            measurementId = measurementId,
            appData = appData
        )

    }
}
