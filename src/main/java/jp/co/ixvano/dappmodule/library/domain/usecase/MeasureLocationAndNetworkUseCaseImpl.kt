/*
 * Takes one measurement. It reads network, location, Wi-Fi, cell and signal data at the same time,
 * each under its own timeout from the request. It then combines them with device info into one
 * result, stores that result and returns it. All five readings are child coroutines of a single
 * coroutineScope. Location, Wi-Fi, cells and signals are wrapped in runCatching, so a timeout or
 * error in one becomes a failed Result and does not cancel the others. The network request is not
 * wrapped, so an exception from it fails the whole scope.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.repository.DeviceInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.LocationRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.repository.WifiRepository
import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.withTimeout

class MeasureLocationAndNetworkUseCaseImpl(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val locationRepository: LocationRepository,
    private val measurementResultRepository: MeasurementResultRepository,
    private val telephonyRepository: TelephonyRepository,
    private val wifiRepository: WifiRepository
) : MeasureLocationAndNetworkUseCase {

    override suspend operator fun invoke(
        request: MeasureLocationAndNetworkRequest,
    ): MeasureLocationAndNetworkResult = coroutineScope {
        val requestNetwork = async {
            telephonyRepository.requestNetwork(request.timeoutForNetwork)
        }
        val location = async {
            runCatching {
                // withTimeout bounds the whole lookup, and the repository gets Long.MAX_VALUE, so
                // request.timeoutForLocation is the limit set here.
                withTimeout(request.timeoutForLocation) {
                    locationRepository.getCurrentLocation(
                        timeoutMillis = Long.MAX_VALUE,
                        maxUpdateAgeMillis = request.maxLocationUpdateAge.inWholeMilliseconds,
                    )
                }
            }
        }
        val wifi = async {
            runCatching {
                // timeout throws if no value arrives in time, and first() then takes the first
                // emission. An empty flow makes first() throw, and that error is also kept as a
                // failure.
                wifiRepository.getWifi()
                    .timeout(request.timeoutForWifi)
                    .first()
            }
        }
        val cells = async {
            runCatching {
                telephonyRepository.getCells()
                    .timeout(request.timeoutForCells)
                    .first()
            }
        }
        val signals = async {
            runCatching {
                telephonyRepository.getSignals()
                    .timeout(request.timeoutForSignals)
                    .first()
            }
        }
        val measurementId = request.measurementId
        // Runs on the calling coroutine while the async readings are still in progress.
        val deviceInfo = deviceInfoRepository.getDeviceInfo()
        // Failures of the optional measurements are kept in the result as Result values
        MeasureLocationAndNetworkResult(
            measurementId = measurementId,
            deviceInfo = deviceInfo,
            network = requestNetwork.await(),
            location = location.await(),
            wifi = wifi.await(),
            cells = cells.await(),
            signals = signals.await(),
        ).also {
            // Stored before being returned. If the insert throws, the caller gets the exception
            // instead of the result.
            measurementResultRepository.insertMeasureLocationAndNetworkResult(it)
        }
    }
}
