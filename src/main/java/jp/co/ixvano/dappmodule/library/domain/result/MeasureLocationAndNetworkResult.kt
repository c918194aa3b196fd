/*
 * Bundles one location-and-network measurement: identifiers and device context plus four readings.
 */
package jp.co.ixvano.dappmodule.library.domain.result

import jp.co.ixvano.dappmodule.library.domain.vo.DeviceInfo
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.Network

/**
 * Each reading is its own Result, so one failed capture leaves the others usable; wifi may succeed
 * with null.
 */
data class MeasureLocationAndNetworkResult(
    val measurementId: MeasurementId,
    val deviceInfo: DeviceInfo,
    val network: Network,

    val location: Result<jp.co.ixvano.dappmodule.library.domain.vo.Location>,
    val wifi: Result<jp.co.ixvano.dappmodule.library.domain.vo.Wifi?>,
    val cells: Result<List<jp.co.ixvano.dappmodule.library.domain.vo.Cell>>,
    val signals: Result<List<jp.co.ixvano.dappmodule.library.domain.vo.Signal>>
)
