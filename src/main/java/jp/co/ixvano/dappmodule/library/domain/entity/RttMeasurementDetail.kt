package jp.co.ixvano.dappmodule.library.domain.entity

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * RTT Measurement details
 * @property measurementId [MeasurementId]
 * @property rowId Row ID
 * @property rtt RTT
 */
data class RttMeasurementDetail(
    val measurementId: MeasurementId,
    val rowId: Long,
    val rtt: Double
)
