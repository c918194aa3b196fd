/*
 * Creates a new MeasurementResultRepository on each invoke from mixed sources. The files directory
 * comes from the Application, while the database, API service and date-time repository come from
 * dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.app.Application
import jp.co.ixvano.dappmodule.library.data.MeasurementResultRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository

/**
 * MeasurementResultRepositoryのFactoryです。
 *
 * @property application Application
 * @property dependencies 依存関係
 */
class MeasurementResultRepositoryFactory(
    private val application: Application,
    private val dependencies: Dependencies
) : () -> MeasurementResultRepository {
    override fun invoke(): MeasurementResultRepository {
        return MeasurementResultRepositoryImpl(
            filesDir = application.filesDir,
            db = dependencies.getInstance(),
            apiService = dependencies.getInstance(),
            dateTimeRepository = dependencies.getInstance(),
            externalCoroutineScope = DAppModule.appScope
        )
    }
}
