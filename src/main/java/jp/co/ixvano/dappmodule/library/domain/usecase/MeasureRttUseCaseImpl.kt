/*
 * Runs one round-trip-time measurement and returns its results as a flow, saving the outcome as it
 * goes. It records the start time, checks that data roaming is off, and looks up a measurement
 * setting by operator and access point. If any of these steps fails, it saves one failed result
 * and returns only that result. Otherwise it streams packet batches from the packet repository and
 * maps each batch to a result. When the stream ends, it saves one final result. Errors reach the
 * collector as a last emitted result and are not rethrown.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PacketRepository
import jp.co.ixvano.dappmodule.library.domain.repository.SettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting
import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class MeasureRttUseCaseImpl(
    private val dateTimeRepository: DateTimeRepository,
    private val telephonyRepository: TelephonyRepository,
    private val measurementResultRepository: MeasurementResultRepository,
    private val packetRepository: PacketRepository,
    private val settingRepository: SettingRepository,
) : MeasureRttUseCase {
    override suspend operator fun invoke(request: MeasureRttRequest): Flow<MeasureRttResult> {
        // Read once, so every result from this run has the same timestamp.
        val measuredAt = dateTimeRepository.now()

        // An exception from the roaming check, from either lookup, or from getOrThrow on the
        // setting's Result goes to onFailure.
        val setting: RttMeasurementSetting = runCatching {
            telephonyRepository.checkNotDataRoaming()
            val mccMnc = telephonyRepository.getOperatorName()
            val apnName = telephonyRepository.getAccessPointName().orEmpty()
            settingRepository.getRttMeasurementSetting(mccMnc, apnName).getOrThrow()
        }.onSuccess {
            DAppModuleLogger.d(TAG, "onSuccess: setting = $it")
        }.onFailure {
            DAppModuleLogger.d(TAG, "onFailure: th = $it")
            val measureRttResult = MeasureRttResult(
                measurementId = request.measurementId,
                measuredAt = measuredAt,
                setting = null,
                throwable = it,
                transceivedPackets = emptyList(),
            )
            measurementResultRepository.insertMeasureRttResult(measureRttResult)
            // This non-local return leaves invoke, so the getOrThrow below runs only when the
            // setting was loaded.
            return flowOf(measureRttResult)
        }.getOrThrow()

        // The onEach, onCompletion and catch steps all share this list. It holds only the latest
        // batch because each emission replaces it: batches of 1, 2 and 3 packets leave the
        // 3-packet batch.
        val packets = arrayListOf<TransceivedPacket>()
        return packetRepository.transceivePackets(setting)
            .onEach {
                packets.clear()
                packets.addAll(it)
            }
            .onCompletion {
                DAppModuleLogger.d(TAG, "onCompletion: th = $it")
                val measureRttResult = MeasureRttResult(
                    measurementId = request.measurementId,
                    measuredAt = measuredAt,
                    setting = setting,
                    throwable = it,
                    transceivedPackets = packets,
                )
                measurementResultRepository.insertMeasureRttResult(measureRttResult)
            }
            .map {
                MeasureRttResult(
                    measurementId = request.measurementId,
                    measuredAt = measuredAt,
                    setting = setting,
                    throwable = null,
                    transceivedPackets = it,
                )
            }
            .catch {
                emit(
                    MeasureRttResult(
                        measurementId = request.measurementId,
                        measuredAt = measuredAt,
                        setting = setting,
                        throwable = it,
                        transceivedPackets = packets,
                    ),
                )
            }
    }

    private companion object {
        const val TAG = "MeasureRttUseCaseImpl"
    }
}

/**
 * Inside the class, the companion's TAG is used in place of this top-level one.
 */
private const val TAG = "MeasureRttUseCaseImpl"
