package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting
import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket
import kotlinx.coroutines.flow.Flow

/**
 * PING送受信Repository
 */
interface PacketRepository {
    /**
     * PING送受信
     *
     * @param setting RTT計測設定
     * @return 送受信した各PINGの結果
     */
    suspend fun transceivePackets(setting: RttMeasurementSetting): Flow<List<TransceivedPacket>>
}
