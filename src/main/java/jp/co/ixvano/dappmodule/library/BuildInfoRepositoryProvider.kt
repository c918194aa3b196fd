/*
 * Supplies a BuildInfoRepositoryImpl, which takes no constructor arguments.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.BuildInfoRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository

/** Creates the [BuildInfoRepository]. */
object BuildInfoRepositoryProvider : () -> BuildInfoRepository{

    /**
     * Returns a fresh instance on every call rather than a shared one.
     */
    override fun invoke(): BuildInfoRepository {
        return BuildInfoRepositoryImpl()
    }
}
