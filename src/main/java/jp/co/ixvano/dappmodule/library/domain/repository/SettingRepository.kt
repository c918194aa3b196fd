/*
 * Declares a suspending lookup that returns the RTT measurement setting for an operator name and
 * APN, wrapped in a Result.
 */
package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting

/**
 * Callers get success or failure as a Result value.
 */
interface SettingRepository {
    /**
     * RTT計測に必要な設定の取得
     */
    suspend fun getRttMeasurementSetting(
        operatorName: String,
        apn: String
    ): Result<RttMeasurementSetting>
}
