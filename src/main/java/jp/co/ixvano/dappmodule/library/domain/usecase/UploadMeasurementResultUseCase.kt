package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.UploadMeasurementResultRequest

/**
 * エクスポート済み測定結果アップロードユースケース
 */
public interface UploadMeasurementResultUseCase {
    /**
     * 計測結果アップロードを実行する
     */
    public suspend operator fun invoke(
        request: UploadMeasurementResultRequest
    ): Result<Unit>
}
