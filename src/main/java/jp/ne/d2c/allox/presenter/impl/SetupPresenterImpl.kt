/*
 * Passes the setup request straight to the setup use case.
 */
package jp.ne.d2c.allox.presenter.impl

import android.content.Context

import jp.ne.d2c.allox.application.usecase.ISetupUseCase
import jp.ne.d2c.allox.presenter.ISetupPresenter

class SetupPresenterImpl(
    private val setupUseCase: ISetupUseCase,
) : ISetupPresenter {
    override fun setup(context: Context) {
        setupUseCase.setup(context = context)
    }
}
