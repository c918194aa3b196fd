package jp.co.ixvano.dappmodule.library.domain.entity

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * App data denoting the data input and output by the App.
 * @property measurementId [MeasurementId]
 * @property appData app data
 */
data class AppData(
    val measurementId: MeasurementId,
    val appData: String,
)
