/*
 * Converts a rtt_measurement_detail view row into the domain RttMeasurementDetail.
 */
@file:JvmName("RttMeasurementDetailKt")

package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementDetail as DomainRttMeasurementDetail

/**
 * The rtt value is copied as is, so the -1 marker for unanswered packets passes through.
 */
internal fun RttMeasurementDetail.toDomainModel(): DomainRttMeasurementDetail {
    return DomainRttMeasurementDetail(
        measurementId = this.mid,
        rowId = this.rowId,
        rtt = this.rtt,
    )
}
