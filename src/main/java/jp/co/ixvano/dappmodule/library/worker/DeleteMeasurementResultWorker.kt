/*
 * Deletes measurement results as a background job, passing the use case a request built with no
 * options set.
 */
package jp.co.ixvano.dappmodule.library.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCase

private const val TAG = "DeleteMeasurementResultWorker"

public class DeleteMeasurementResultWorker(
    context: Context,
    params: WorkerParameters,
    private val deleteMeasurementResult: DeleteMeasurementResultUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        DAppModuleLogger.d(TAG, "doWork: params = $inputData")

        // The input data is only logged here. No value from it goes into the request, which keeps
        // the builder's defaults.
        val request = DeleteMeasurementResultRequest.Builder().build()
        deleteMeasurementResult(request)
        // Success is reported once the use case returns, because its return value is never
        // checked.
        return Result.success()
    }
}
