/*
 * Returns the PutAppDataUseCase registered in Dependencies, so that type must be registered before
 * this is invoked.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.usecase.PutAppDataUseCase

/** Resolves the [PutAppDataUseCase] registered in [Dependencies]. */
object PutAppDataUseCaseProvider : () -> PutAppDataUseCase {

    override fun invoke(): PutAppDataUseCase {
        return Dependencies.get<PutAppDataUseCase>()
    }
}
