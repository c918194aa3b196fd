package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.Setting

/**
 * キャッシュされたRTT計測設定のRepository
 */
interface CachedSettingRepository {
    /**
     * RTT計測設定を取得する
     *
     * @return RTT計測設定
     */
    suspend fun findSetting(): Setting?

    /**
     * RTT計測設定を保存する
     *
     * @param setting RTT計測設定
     */
    suspend fun putSetting(setting: Setting)
}
