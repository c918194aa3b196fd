/*
 * Runs setup by delegating to PlatformCollection with the given context, keeping no state here.
 */
package jp.ne.d2c.allox.application.usecase.impl

import android.content.Context
import jp.ne.d2c.allox.application.usecase.ISetupUseCase
import jp.ne.d2c.allox.infrastructure.platform.PlatformCollection

class SetupUseCaseImpl: ISetupUseCase {

    override fun setup(context: Context) {
        PlatformCollection.setup(context)
    }
}
