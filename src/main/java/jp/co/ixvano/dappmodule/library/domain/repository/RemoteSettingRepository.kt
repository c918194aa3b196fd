package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.Setting

/**
 * RTT計測設定のRepository
 */
interface RemoteSettingRepository {
    /**
     * RTT計測設定取得[Setting]を取得できる
     *
     * @param operatorName 計測に使用するデータ通信回線の接続先事業者名
     * @param apn 通信に使用するアクセスポイント名（MVNC回線のみ）
     * @return RTT計測設定
     */
    suspend fun fetchSetting(operatorName: String, apn: String): Result<Setting>
}
