package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.entity.AppData
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementDetail
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * 計測結果保存インターフェース
 *
 */
interface MeasurementResultRepository {
    /**
     * 計測結果をDB保存
     *
     * @param result 保存する計測結果
     */
    suspend fun insertMeasureLocationAndNetworkResult(result: MeasureLocationAndNetworkResult)
    /**
     * 計測結果をDB保存
     *
     * @param result 保存する計測結果
     */
    suspend fun insertMeasureRttResult(result: MeasureRttResult)

    /**
     * RTT計測可能ステータスを取得[RttMeasurementResult.status]の値を取得すると、古い計測データや繰り返し計測結果を省いた、RTTが計測可能かの状態が取得できる。
     * UセグかつrttEnabledのデータがある場合、RTT計測可能と判断可能。
     *
     * @param since 検索対象データの開始時刻 nullの場合は31日前
     * @param until 取得対象データの終了時刻 nullの場合は現在時刻
     * @param maxResultCount 取得する結果の個数 nullの場合は31日前から現在時刻までの全データ
     * @return RTT計測可能ステータス一覧 新しい日時が添字小のリスト
     */
    suspend fun findRttMeasurementResults(since: Long?, until: Long?, maxResultCount: Int?): List<RttMeasurementResult>

    /**
     * RTT計測可能ステータスを取得[AppData]を取得できる
     *
     * @param measurementIds 取得する計測のID
     * @return アプリ開発者向けデータ
     */
    suspend fun findAppData(measurementIds: List<MeasurementId>): List<AppData>

    /**
     * RTT計測可能ステータスを取得[RttMeasurementDetail]を取得できる
     *
     * @param measurementIds 取得する計測のID
     * @return RTT計測の生データ
     */
    suspend fun findRttMeasurementDetails(measurementIds: List<MeasurementId>): List<RttMeasurementDetail>

    /**
     * 計測IDが一致する計測を削除する
     *
     * @param measurementIds 削除する計測のID
     */
    suspend fun deleteMeasurements(measurementIds: List<MeasurementId>)

    /**
     * since以後計測/until以前計測を削除する
     * null指定の場合は制限なし
     *
     * @param since 削除する対象計測の開始時刻
     * @param until 削除する対象計測の終了時刻
     */
    suspend fun deleteMeasurements(since: Long?, until: Long?)

    /**
     * 計測結果とアプリ開発者向けデータを集約し、レコード化する
     *
     * @param rttResults 出力対象の計測結果一覧
     * @param rttDetails 出力対象の計測結果の詳細一覧
     * @param appData 出力対象の計測結果のアプリ開発者向けデータ
     * @return エクスポートされた計測結果のID
     */
    suspend fun exportMeasurementResults(rttResults: List<RttMeasurementResult>, rttDetails: List<RttMeasurementDetail>, appData: List<AppData>): ExportedResultId?

    /**
     * エクスポートされている計測結果データを全削除する
     */
    suspend fun deleteAllExportedResults()

    /**
     * エクスポートされた計測結果をアップロードする
     *
     * @param exportedResultId アップロード対象データのID
     * @return アップロード成否 アップロードできなかった場合、その理由
     */
    suspend fun uploadExportedResult(exportedResultId: ExportedResultId): Result<Unit>
}
