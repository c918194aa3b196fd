/*
 * Exposes the GetAppDataUseCase already registered in Dependencies, so callers can get it without
 * holding the container.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.domain.usecase.GetAppDataUseCase

/** Resolves the [GetAppDataUseCase] registered in [Dependencies]. */
object GetAppDataUseCaseProvider : () -> GetAppDataUseCase {

    override fun invoke(): GetAppDataUseCase {
        return Dependencies.get<GetAppDataUseCase>()
    }
}
