/*
 * Exports measurement results in the background. It reads optional since, until and count limits
 * from the input data and builds an export request from them. When the export yields a result id,
 * the worker puts that id as a string under KEY_EXPORTED_RESULT_ID in its output data. This is the
 * same key the upload worker reads from its input.
 */
package jp.co.ixvano.dappmodule.library.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.request.ExportMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCase

private const val TAG = "ExportMeasurementResultWorker"

class ExportMeasurementResultWorker(
    context: Context,
    params: WorkerParameters,
    private val exportMeasurementResult: ExportMeasurementResultUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        DAppModuleLogger.d(TAG, "doWork: params = $inputData")

        // A value of 0 means the parameter was not given
        val request = with(
            ExportMeasurementResultRequest.Builder()
        ){
            // Because the default is 0, a missing key and an explicit 0 look the same, and neither
            // sets a bound. For example, if only exportUntil = 1000 is given, the builder calls
            // until(1000) and nothing else.
            inputData.getLong(KEY_EXPORT_SINCE, 0L)
                .takeIf { it != 0L }
                ?.let { since(it) }

            inputData.getLong(KEY_EXPORT_UNTIL, 0L)
                .takeIf { it != 0L }
                ?.let { until(it) }

            inputData.getInt(KEY_MAX_EXPORT_COUNT, 0)
                .takeIf { it != 0 }
                ?.let { maxResultCount(it) }

            build()
        }

        return exportMeasurementResult(request)
            ?.let { exportedResultId ->
                DAppModuleLogger.d(TAG, "doWork: exportedResultId = $exportedResultId")
                Result.success(
                    Data.Builder()
                        .putString(KEY_EXPORTED_RESULT_ID, exportedResultId.toString())
                        .build()
                )
            }
            ?: run {
                // A null id still counts as success, but with empty output. A reader of
                // KEY_EXPORTED_RESULT_ID, such as the upload worker, then finds no id and stops.
                DAppModuleLogger.d(TAG, "doWork: exportedResultId is null.")
                Result.success()
            }
    }
}
