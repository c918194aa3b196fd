package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.PutAppDataRequest

/**
 * アプリデータ文字列登録ユースケース
 */
interface PutAppDataUseCase {
    /**
     * アプリデータ文字列登録を実行する
     */
    suspend operator fun invoke(request: PutAppDataRequest)
}
