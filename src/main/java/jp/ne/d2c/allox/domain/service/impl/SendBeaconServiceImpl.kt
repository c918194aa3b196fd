/*
 * Sends telemetry beacons by passing each URL, in list order, to the measurement repository's
 * request.
 */
package jp.ne.d2c.allox.domain.service.impl

import jp.ne.d2c.allox.domain.repository.MeasurementRepository
import jp.ne.d2c.allox.domain.service.ISendBeaconService

/**
 * テレメトリーの発行を行う際には幾つかの加工やAPIリクエストが必要になりますが、この Service はその責務を担います。
 */
internal class SendBeaconServiceImpl(
        private val measurementRepository: MeasurementRepository
) : ISendBeaconService {

    /**
     * An empty list sends nothing, and a duplicate URL is requested once per occurrence.
     */
    override fun send(beacons: List<String>) =
            beacons.forEach(this::send)

    private fun send(beacon: String) {
        measurementRepository.request(beacon)
    }
}
