/*
 * Produces MeasureLocationAndNetworkUseCase instances as a no-argument function. Each invoke looks
 * up five repositories by class in the given Dependencies and passes them to a new
 * MeasureLocationAndNetworkUseCaseImpl.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.DeviceInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.LocationRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.repository.WifiRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureLocationAndNetworkUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureLocationAndNetworkUseCaseImpl

internal class MeasureLocationAndNetworkUseCaseFactory(private val dependencies: Dependencies) : () -> MeasureLocationAndNetworkUseCase {
    /**
     * Arguments are positional, so their order must match the constructor: device info, location,
     * measurement result, telephony, then Wi-Fi. The lookups run on every invoke, not when the
     * factory is built.
     */
    override fun invoke(): MeasureLocationAndNetworkUseCase = MeasureLocationAndNetworkUseCaseImpl(
        dependencies.get(DeviceInfoRepository::class.java),
        dependencies.get(LocationRepository::class.java),
        dependencies.get(MeasurementResultRepository::class.java),
        dependencies.get(TelephonyRepository::class.java),
        dependencies.get(WifiRepository::class.java)
    )
}
