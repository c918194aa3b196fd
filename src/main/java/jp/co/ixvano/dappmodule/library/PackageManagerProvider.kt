/*
 * Returns the application's PackageManager. It takes the Application directly instead of resolving
 * a Context from Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import android.app.Application
import android.content.pm.PackageManager

/**
 * Factoryを使ってPackageManager設定
 *
 * @property application
 */
internal class PackageManagerProvider(private val application: Application) :
    () -> PackageManager {

    override fun invoke(): PackageManager {
        return application.applicationContext.packageManager
    }
}
