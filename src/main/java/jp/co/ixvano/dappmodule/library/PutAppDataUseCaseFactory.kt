/*
 * Supplies PutAppDataUseCase instances as a no-argument function, backed by lookups in the given
 * Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.usecase.PutAppDataUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.PutAppDataUseCaseImpl

internal class PutAppDataUseCaseFactory(private val dependencies: Dependencies) : () -> PutAppDataUseCase {
    /**
     * Each call builds a new PutAppDataUseCaseImpl around the AppDataRepository returned by
     * Dependencies.get.
     */
    override fun invoke(): PutAppDataUseCase = PutAppDataUseCaseImpl(dependencies.get(AppDataRepository::class.java))
}
