package jp.co.ixvano.dappmodule.library.data.source.network.api.json

/**
 * Data object for API GET that retrieves setting.
 * @property udpRttSetting RTT Measurement setting
 * @property isCarrierDcm Whether the carrier is DCM.
 */
internal data class GetSettingResponse(
    val udpRttSetting: RttMeasurementSetting,
    val isCarrierDcm: Boolean,
) {
    /**
     * RTT Measurement setting.
     * @property isMeasurable whether the current network can be measured.
     * @property packetSendCount The count of packet to send.
     * @property packetSendDataSize The size of data to send at a time.
     * @property serverPort The measurement server port number.
     * @property packetWaitTime The packet wait time.
     * @property serverUrl The measurement server URL.
     */
    data class RttMeasurementSetting(
        val isMeasurable: Boolean,
        val packetSendCount: Int,
        val packetSendDataSize: Int,
        val serverPort: Int,
        val packetWaitTime: Long,
        val serverUrl: String,
    )
}
