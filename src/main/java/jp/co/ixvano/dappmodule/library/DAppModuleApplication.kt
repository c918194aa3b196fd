/*
 * Application subclass that initializes the module when the process starts.
 */
package jp.co.ixvano.dappmodule.library

import android.app.Application

open class DAppModuleApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        with(DAppModule) { initializeDAppModule() }
    }
}
