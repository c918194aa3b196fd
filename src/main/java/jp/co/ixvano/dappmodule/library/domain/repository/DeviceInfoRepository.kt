package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.DeviceInfo

/**
 * デバイス情報取得用interface
 */
interface DeviceInfoRepository {
    /**
     * デバイス情報をまとめて取得
     *
     * @return デバイス情報
     */
    fun getDeviceInfo(): DeviceInfo
}
