/*
 * Assembles the WorkManager Configuration. It logs at INFO and above, and uses a
 * DelegatingWorkerFactory holding a DAppModuleWorkerFactory built from the export, upload and
 * delete use cases resolved from Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.worker.DAppModuleWorkerFactory

/**
 * Configuration
 *
 * @property dependencies
 */
internal class WorkerConfigurationProvider(private val dependencies: Dependencies) :
    () -> Configuration {

    override fun invoke(): Configuration {
        val configurationBuilder = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)

        // DelegatingWorkerFactory asks its added factories in order and uses the first worker
        // returned. If all return null, WorkManager falls back to its default reflective creation.
        val delegatingWorkerFactory = DelegatingWorkerFactory()

        // Each use case is resolved from dependencies when it is read as a constructor argument
        // below.
        val emruc: ExportMeasurementResultUseCase by dependencies
        val umruc: UploadMeasurementResultUseCase by dependencies
        val dmruc: DeleteMeasurementResultUseCase by dependencies

        delegatingWorkerFactory.addFactory(
            DAppModuleWorkerFactory(
                emruc,
                umruc,
                dmruc
            )
        )

        return configurationBuilder.setWorkerFactory(
            delegatingWorkerFactory
        ).build()
    }
}
