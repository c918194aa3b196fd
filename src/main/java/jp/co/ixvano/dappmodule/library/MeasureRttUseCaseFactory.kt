/*
 * Produces MeasureRttUseCase instances as a no-argument function. Each invoke builds a new
 * MeasureRttUseCaseImpl from five repositories fetched by class from the given Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PacketRepository
import jp.co.ixvano.dappmodule.library.domain.repository.SettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureRttUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureRttUseCaseImpl

internal class MeasureRttUseCaseFactory(private val dependencies: Dependencies) : () -> MeasureRttUseCase {
    /**
     * Arguments are positional: date-time, telephony, measurement result, packet, then setting
     * repository. Any reordering must follow the MeasureRttUseCaseImpl constructor.
     */
    override fun invoke(): MeasureRttUseCase = MeasureRttUseCaseImpl(
        dependencies.get(DateTimeRepository::class.java),
        dependencies.get(TelephonyRepository::class.java),
        dependencies.get(MeasurementResultRepository::class.java),
        dependencies.get(PacketRepository::class.java),
        dependencies.get(SettingRepository::class.java)
    )
}
