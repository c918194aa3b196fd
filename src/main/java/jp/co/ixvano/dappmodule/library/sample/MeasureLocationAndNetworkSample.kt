/*
 * Runs one combined location and network measurement under a new measurement ID, with a separate
 * timeout set on the builder for each source. The calling thread blocks until the awaited result
 * comes back from DAppModule.measureLocationAndNetwork.
 */
package jp.co.ixvano.dappmodule.library.sample

import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class MeasureLocationAndNetworkSample {
    fun measureLocationAndNetworkSample() {
        val measurementId = MeasurementId.create()
        val result: MeasureLocationAndNetworkResult = runBlocking {
            async {
                // One 500 ms value is shared by the network, cell and signal timeouts, so changing
                // it changes all three, while Wi-Fi has its own 100 ms and location 1 s.
                val measureTimeout = 500.milliseconds
                val request: MeasureLocationAndNetworkRequest =
                    MeasureLocationAndNetworkRequest.Builder(
                        measurementId = measurementId
                    ) // オプション設定
                        .timeoutForNetwork(measureTimeout)
                        .timeoutForLocation(1.seconds)
                        .maxLocationUpdateAge(3.minutes)
                        .timeoutForCells(measureTimeout)
                        .timeoutForSignals(measureTimeout)
                        .timeoutForWifi(100.milliseconds)
                        .build()
                DAppModule.measureLocationAndNetwork(request)
            }.await()
        }
    }
}
