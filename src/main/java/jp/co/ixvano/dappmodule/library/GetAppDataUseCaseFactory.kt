/*
 * Supplies GetAppDataUseCase instances as a no-argument function, backed by lookups in the given
 * Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.GetAppDataUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.GetAppDataUseCaseImpl

internal class GetAppDataUseCaseFactory(private val dependencies: Dependencies) : () -> GetAppDataUseCase {
    /**
     * Each call builds a new GetAppDataUseCaseImpl around the AppDataRepository returned by
     * Dependencies.get.
     */
    override fun invoke(): GetAppDataUseCase = GetAppDataUseCaseImpl(dependencies.get(AppDataRepository::class.java))
}
