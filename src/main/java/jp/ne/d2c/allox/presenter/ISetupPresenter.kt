/*
 * Contract for the SDK setup step that needs a context.
 */
package jp.ne.d2c.allox.presenter

import android.content.Context

interface ISetupPresenter {
    fun setup(context: Context)
}
