package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.Cell
import jp.co.ixvano.dappmodule.library.domain.vo.Network
import jp.co.ixvano.dappmodule.library.domain.vo.Signal
import jp.co.ixvano.dappmodule.library.domain.exception.MccNotAllowedException
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * モバイルネットワークの取得用interface
 */
interface TelephonyRepository {
    /**
     * 現在のモバイルネットワークの情報を取得
     *
     * @param timeout 取得準備のタイムアウト
     * @return ネットワーク
     */
    suspend fun requestNetwork(timeout: Duration): Network

    /**
     * 信号強度
     *
     * @return 信号強度一覧
     */
    fun getSignals(): Flow<List<Signal>>

    /**
     * セル情報を取得
     *
     * @return セル情報一覧
     */
    fun getCells(): Flow<List<Cell>>

    /**
     * 現在使用中のアクセスポイント名
     *
     * @return アクセスポイント名
     */
    fun getAccessPointName(): String?

    /**
     * オペレータ名
     *
     * @return オペレータ名
     */
    fun getOperatorName(): String

    /**
     * ローミング中の場合に[MccNotAllowedException]を投げる
     */
    @Throws(MccNotAllowedException::class)
    fun checkNotDataRoaming()
}
