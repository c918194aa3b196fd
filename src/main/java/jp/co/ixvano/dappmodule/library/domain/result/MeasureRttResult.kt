/*
 * Holds one RTT measurement run; every statistic is recomputed from transceivedPackets on each
 * read.
 */
package jp.co.ixvano.dappmodule.library.domain.result

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting
import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket

//測定の創出結果を表す．
data class MeasureRttResult(
    val measurementId: MeasurementId,
    val measuredAt: Long,
    val setting: RttMeasurementSetting?,
    val throwable: Throwable?,
    val transceivedPackets: List<TransceivedPacket>
) {
    /**
     * A packet counts as received only when its receive time is set.
     */
    val receivedPacketCount: Int
        get() = transceivedPackets
            .filter { it.receivedTimeNanos != null }
            .count()

    val sendPacketCount: Int
        get() = transceivedPackets.size

    /**
     * Averages only packets with a known RTT; e.g. RTTs of 2e6 and 4e6 nanos give 3e6, or 3.0 ms.
     */
    val averageRttNanos: Double?
        get() {
            val rttList = transceivedPackets.mapNotNull { it.rttNanos }
            // An empty list averages to NaN, which is mapped to null.
            return rttList
                .average()
                .let { if (it.isNaN()) null else it }
        }

    val averageRttMillis: Double?
        get() = averageRttNanos?.let { it / 1e6 }
}
