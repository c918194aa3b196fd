/*
 * Uploads one exported measurement result, named by the id stored under KEY_EXPORTED_RESULT_ID in
 * the input data. If the id is missing, the job succeeds without uploading anything. If the upload
 * fails, the job asks WorkManager to try again.
 */
package jp.co.ixvano.dappmodule.library.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.request.UploadMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId

private const val TAG = "UploadMeasurementResultWorker"

public class UploadMeasurementResultWorker(
    context: Context,
    params: WorkerParameters,
    private val uploadMeasurementResult: UploadMeasurementResultUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        DAppModuleLogger.d(TAG, "doWork: params = $inputData")

        val exportedResultId = inputData.getString(KEY_EXPORTED_RESULT_ID)
            ?.let { ExportedResultId.from(it) }
            ?: run {
                DAppModuleLogger.d(TAG, "doWork: exportedResultId is null.")
                // This return leaves doWork itself, not just the run block, so no request is built
                // or sent.
                return Result.success()
            }

        val request = UploadMeasurementResultRequest.Builder(exportedResultId).build()

        // Returning retry makes WorkManager run the whole job again later under its backoff
        // policy.
        return uploadMeasurementResult(request).fold(
            onSuccess = { Result.success() },
            onFailure = {
                DAppModuleLogger.d(TAG, "doWork: uploadMeasurementResult: onFailure", it)
                Result.retry()
            },
        )
    }
}
