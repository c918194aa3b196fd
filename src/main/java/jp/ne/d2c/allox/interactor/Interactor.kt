/*
 * Builds the SDK's object graph once and hands out one shared Interactor that holds the four
 * presenters. Construction goes from the bottom up: repositories, then domain services built on
 * them, then use cases built on the services, and finally presenters built on the use cases. The
 * result is kept in a companion-level field guarded by a lock, so every later call returns the
 * same graph. The context and config given on the first call are the only ones that reach the
 * repositories.
 */
package jp.ne.d2c.allox.interactor

import android.content.Context

import java.util.concurrent.locks.ReentrantLock

import jp.ne.d2c.allox.application.usecase.impl.GetAdUseCaseImpl
import jp.ne.d2c.allox.application.usecase.impl.RenderAdUseCaseImpl
import jp.ne.d2c.allox.application.usecase.impl.SetupUseCaseImpl
import jp.ne.d2c.allox.application.usecase.impl.TrackingUseCaseImpl
import jp.ne.d2c.allox.domain.service.impl.GetAdServiceImpl
import jp.ne.d2c.allox.domain.service.impl.RenderServiceImpl
import jp.ne.d2c.allox.domain.service.impl.SendBeaconServiceImpl
import jp.ne.d2c.allox.infrastructure.delivery.DeliveryRepositoryImpl
import jp.ne.d2c.allox.infrastructure.device.DeviceRepositoryImpl
import jp.ne.d2c.allox.infrastructure.measurement.MeasurementRepositoryImpl
import jp.ne.d2c.allox.presenter.IActionPresenter
import jp.ne.d2c.allox.presenter.IGetAdPresenter
import jp.ne.d2c.allox.presenter.IRenderAdPresenter
import jp.ne.d2c.allox.presenter.ISetupPresenter
import jp.ne.d2c.allox.presenter.impl.ActionPresenterImpl
import jp.ne.d2c.allox.presenter.impl.GetAdPresenterImpl
import jp.ne.d2c.allox.presenter.impl.RenderAdPresenterImpl
import jp.ne.d2c.allox.presenter.impl.SetupPresenterImpl
import jp.ne.d2c.internal.common.conf.ALXConfig

import kotlin.concurrent.withLock

/**
 * Holds the presenters that callers use for loading, rendering, setup and action tracking.
 */
class Interactor(
    val getAdPresenter: IGetAdPresenter,
    val renderAdPresenter: IRenderAdPresenter,
    val setupPresenter: ISetupPresenter,
    val actionPresenter: IActionPresenter,
) {
    companion object {
        /**
         * Serialises setup so that two threads calling at once cannot both build a graph.
         */
        private val lock = ReentrantLock()
        /**
         * Null until the first setup call completes, then the cached graph.
         */
        private var instance: Interactor? = null

        /**
         * Later calls return the cached instance and ignore their context and config arguments.
         */
        fun setup(context: Context, config: ALXConfig): Interactor {
            return lock.withLock {
                // The graph is built only when no instance exists yet. Otherwise the existing one
                // is returned without change.
                instance ?: run {

                    //Infrastructure
                    val measurementRepository = MeasurementRepositoryImpl()
                    // Built before the delivery repository, because the delivery repository takes
                    // it as a dependency.
                    val deviceRepository = DeviceRepositoryImpl(context = context)
                    val deliveryRepository = DeliveryRepositoryImpl(deviceRepository = deviceRepository, config = config)

                    //Domain
                    val sendBeaconService = SendBeaconServiceImpl(measurementRepository = measurementRepository)
                    // One beacon service instance is shared by the tracking and get-ad use cases.
                    val getAdService = GetAdServiceImpl(deliveryRepository = deliveryRepository)
                    val renderService = RenderServiceImpl()

                    //UseCase
                    val trackingUseCase = TrackingUseCaseImpl(sendBeaconService = sendBeaconService)
                    val getAdUseCase = GetAdUseCaseImpl(getAdService = getAdService, sendBeaconService = sendBeaconService)
                    val renderAdUseCase = RenderAdUseCaseImpl(renderService = renderService)
                    val setupUseCase = SetupUseCaseImpl()

                    //Presenter
                    val getAdPresenter = GetAdPresenterImpl(getAdUseCase = getAdUseCase)
                    val renderAdPresenter = RenderAdPresenterImpl(renderAdUseCase = renderAdUseCase)
                    val setupPresenter = SetupPresenterImpl(setupUseCase)
                    val actionPresenter = ActionPresenterImpl(trackingUseCase = trackingUseCase)

                    // This new Interactor is the value of the run block, which the also step below
                    // then stores.
                    Interactor(
                        getAdPresenter = getAdPresenter,
                        renderAdPresenter = renderAdPresenter,
                        setupPresenter = setupPresenter,
                        actionPresenter = actionPresenter,
                    )
                }.also {
                    // Runs on both paths. When the instance already exists it simply writes the
                    // same object back.
                    instance = it
                }
            }
        }

    }
}
