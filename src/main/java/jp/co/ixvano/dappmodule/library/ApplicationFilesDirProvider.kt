package jp.co.ixvano.dappmodule.library

import android.app.Application

import java.io.File

/**
 * Provides the application's internal files directory.
 *
 * @property application the application being initialized
 */
class ApplicationFilesDirProvider(private val application: Application) : () -> File {

    override fun invoke(): File {
        // This is app-private internal storage, removed on uninstall, taken from the application
        // context.
        return application.applicationContext.filesDir
    }
}
