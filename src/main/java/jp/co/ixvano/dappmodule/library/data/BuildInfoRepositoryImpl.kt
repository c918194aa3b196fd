/*
 * Reports the device model and OS version from android.os.Build, and the module's version as fixed
 * values: code 1, name 0.0.1.
 */
package jp.co.ixvano.dappmodule.library.data

import android.os.Build

import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository

class BuildInfoRepositoryImpl : BuildInfoRepository {
    override val modelName: String?
        get() = Build.MODEL
    override val moduleVersionCode: Int
        get() = 1
    override val moduleVersionName: String
        get() = "0.0.1"
    override val osVersionCode: Int
        get() = Build.VERSION.SDK_INT
    override val osVersionName: String
        get() = Build.VERSION.RELEASE
}
