/*
 * Maps the setting API response to domain values: non-DCM carriers are rejected with an exception,
 * and a non-measurable RTT setting becomes null.
 */
@file:JvmName("GetSettingResponseKt")

package jp.co.ixvano.dappmodule.library.data.source.network.api.json

import jp.co.ixvano.dappmodule.library.domain.exception.OperatorNotAllowedException
import jp.co.ixvano.dappmodule.library.domain.vo.Hidden
import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting
import jp.co.ixvano.dappmodule.library.domain.vo.Setting

/**
 * Converts to domain model.
 * @return [Setting]
 */
@Throws(OperatorNotAllowedException::class)
internal fun GetSettingResponse.toDomainModel(): Setting {
    // Checked before the RTT setting, so a non-DCM response throws even when its RTT setting is
    // measurable.
    if (!isCarrierDcm) {
        throw OperatorNotAllowedException()
    }
    return Setting(this.udpRttSetting.toDomainModel())
}

/**
 * Converts to domain model.
 * @return [RttMeasurementSetting], or null when not measurable
 */
internal fun GetSettingResponse.RttMeasurementSetting.toDomainModel(): RttMeasurementSetting? {
    if (!isMeasurable) {
        return null
    }
    // Server port and URL are wrapped in Hidden, and packetSendDataSize becomes packetByteSize.
    return RttMeasurementSetting(
        packetByteSize = packetSendDataSize,
        packetSendCount = packetSendCount,
        packetWaitTimeMillis = packetWaitTime,
        port = Hidden(serverPort),
        address = Hidden(serverUrl)
    )
}
