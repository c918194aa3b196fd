/*
 * Uploads an exported measurement result only after a data-roaming check, and reports the outcome
 * as a Result instead of throwing.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.request.UploadMeasurementResultRequest

private const val TAG = "UploadMeasurementResultUseCaseImpl"

/**
 * エクスポート済み測定結果アップロードユースケース実装
 * @property telephonyRepository テレフォニーリポジトリ
 * @property measurementResultRepository 測定結果リポジトリ
 */
internal class UploadMeasurementResultUseCaseImpl(
    private val telephonyRepository: TelephonyRepository,
    private val measurementResultRepository: MeasurementResultRepository
) : UploadMeasurementResultUseCase {

    override suspend operator fun invoke(
        request: UploadMeasurementResultRequest
    ): Result<Unit> {
        DAppModuleLogger.d(TAG, "invoke: request = $request")
        // If checkNotDataRoaming throws, runCatching yields a failure Result and mapCatching skips
        // the upload entirely.
        return runCatching {
            telephonyRepository.checkNotDataRoaming()
        }.mapCatching {
            // getOrThrow rethrows a failed upload Result so that mapCatching wraps it as this
            // call's failure, while a success passes through as Unit.
            measurementResultRepository.uploadExportedResult(
                exportedResultId = request.exportedResultId
            ).getOrThrow()
        }
    }
}
