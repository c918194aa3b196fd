/*
 * Builds the three measurement-result workers for WorkManager and hands each one the use case it
 * needs through its constructor. WorkManager supplies the worker's class name, and the factory
 * compares it with each worker class's fully qualified name. Any other name gets null, which tells
 * WorkManager to create that worker in its default way.
 */
package jp.co.ixvano.dappmodule.library.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCase

class DAppModuleWorkerFactory(
    private val exportMeasurementResult: ExportMeasurementResultUseCase,
    private val uploadMeasurementResult: UploadMeasurementResultUseCase,
    private val deleteMeasurementResult: DeleteMeasurementResultUseCase,
) : WorkerFactory() {

    /**
     * WorkManager calls this for each run, so every run gets a new worker instance. The same use
     * case objects, held in the factory's fields, are shared across all of those instances.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        ExportMeasurementResultWorker::class.java.name ->
            ExportMeasurementResultWorker(
                appContext,
                workerParameters,
                exportMeasurementResult = exportMeasurementResult
            )
        UploadMeasurementResultWorker::class.java.name ->
            UploadMeasurementResultWorker(
                appContext,
                workerParameters,
                uploadMeasurementResult = uploadMeasurementResult
            )
        DeleteMeasurementResultWorker::class.java.name ->
            DeleteMeasurementResultWorker(
                appContext,
                workerParameters,
                deleteMeasurementResult = deleteMeasurementResult
            )

        else -> null
    }
}
