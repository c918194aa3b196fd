package jp.ne.d2c.allox.domain.service

import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.RequestContext

/**
 * Contract for fetching one Ad from a request context and its AdRequestParam subclass.
 */
interface IGetAdService {
    /**
     * 広告配信レスポンスをリクエストして、Ad を返却します.
     * @param requestContext 広告リクエストのコンテキスト
     * @param requestParam ALXSDK の duration 広告をリクエストするパラメータで、 AdRequestParam のサブクラス
     * @return 取得した Ad
     */
    fun loadAd(
            requestContext: RequestContext,
            requestParam: AdRequestParam
    ): Ad
}
