/*
 * Declares a suspending use case that looks up app data of a requested type, returning it or null.
 */
package jp.co.ixvano.dappmodule.library.domain.usecase

import jp.co.ixvano.dappmodule.library.domain.request.GetAppDataRequest

interface GetAppDataUseCase {
    suspend operator fun <T : Any> invoke(request: GetAppDataRequest<T>): T?
}
