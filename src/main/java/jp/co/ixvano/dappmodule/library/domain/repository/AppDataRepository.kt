package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * DappModule SDKのユーザ用データ操作用インターフェース
 */
interface AppDataRepository {
    /**
     * 計測のIDのリストに対応するユーザ用データを取得する
     *
     * @param mid ユーザ用データを取得する計測のID
     * @param cls ユーザ用データのクラス
     * @return 存在した場合、その計測のユーザ用データ、存在しない場合null
     */
    suspend fun <T : Any> getAppData(mid: MeasurementId, cls: Class<T>): T?

    /**
     * DappModule SDKにユーザ用データを保存する
     *
     * @param mid ユーザ用データを保存する計測のID
     * @param appData ユーザ用データ
     */
    suspend fun putAppData(mid: MeasurementId, appData: Any)
}
