package jp.ne.d2c.allox.domain.repository

import jp.ne.d2c.allox.domain.model.Device

/**
 * Allox デバイスのレコードの永続化を行う際に使用される抽象クラスです.
 */
internal interface DeviceRepository {

    /**
     * 現在のデバイス情報を取得します.
     * @return 現在のデバイス情報
     */
    fun load(): Device
}
