package jp.co.ixvano.dappmodule.library.domain.repository

import jp.co.ixvano.dappmodule.library.domain.vo.Location

/**
 * 位置情報取得用Repository
 */
interface LocationRepository {
    /**
     * 位置情報を取得する
     *
     * @param timeoutMillis タイムアウト時間 [ms]
     * @param maxUpdateAgeMillis 最新のrequestcurrentlocationの要求応答から、この時間を超えて古いlocationが戻り値に使われることはない。0の場合は自身の内部的なlocationキャッシュからは取得しない。この値を無視して実装してはいけない [ms]
     * @return 位置情報
     */
    suspend fun getCurrentLocation(timeoutMillis: Long, maxUpdateAgeMillis: Long): Location
}
