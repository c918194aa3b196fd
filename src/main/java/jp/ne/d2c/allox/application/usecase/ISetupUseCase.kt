/*
 * Declares the SDK setup step, which takes an Android Context.
 */
package jp.ne.d2c.allox.application.usecase

import android.content.Context

interface ISetupUseCase {

    fun setup(context: Context)
}
