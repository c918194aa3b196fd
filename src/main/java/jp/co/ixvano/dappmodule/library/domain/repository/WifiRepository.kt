package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.Wifi
import kotlinx.coroutines.flow.Flow

/**
 * Wifi取得用interface
 */
interface WifiRepository {
    /**
     * Wifi情報を取得
     *
     * @return Wifi情報
     */
    fun getWifi(): Flow<Wifi?>
}
