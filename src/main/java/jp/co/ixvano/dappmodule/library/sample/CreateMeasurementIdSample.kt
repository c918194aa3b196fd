/*
 * Shows how to obtain a new measurement identifier from MeasurementId.create().
 */
package jp.co.ixvano.dappmodule.library.sample

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

class CreateMeasurementIdSample {

    fun createMeasurementId() {
        val measurementId: MeasurementId = MeasurementId.create()
    }
}
