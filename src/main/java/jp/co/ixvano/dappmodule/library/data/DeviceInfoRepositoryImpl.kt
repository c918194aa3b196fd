/*
 * Builds a DeviceInfo from the host app's PackageInfo and from BuildInfoRepository values. The
 * version-code reads are open hooks so a subclass can use newer platform APIs. This base class
 * reads the deprecated int versionCode.
 */
package jp.co.ixvano.dappmodule.library.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DeviceInfoRepository
import jp.co.ixvano.dappmodule.library.domain.vo.DeviceInfo

/**
 * DeviceInfoRepository 実装
 */
open class DeviceInfoRepositoryImpl constructor(
    private val context: Context,
    private val packageManager: PackageManager,
    private val buildInfoRepository: BuildInfoRepository
) : DeviceInfoRepository {

    override fun getDeviceInfo(): DeviceInfo {
        // Flag 0 asks for no extra package details. getPackageInfo throws
        // PackageManager.NameNotFoundException if the package name is unknown.
        val apk = packageManager.getPackageInfo(context.packageName, 0)
        return DeviceInfo(
            apkPackageName = context.packageName,
            apkVersionCode = getApkVersionCode(apk),
            apkVersionCodeMajor = getApkVersionCodeMajor(apk),
            apkVersionName = apk.versionName,
            modelName = buildInfoRepository.modelName,
            moduleVersionCode = buildInfoRepository.moduleVersionCode,
            moduleVersionName = buildInfoRepository.moduleVersionName,
            osVersionCode = buildInfoRepository.osVersionCode,
            osVersionName = buildInfoRepository.osVersionName
        )
    }

    @Suppress("DEPRECATION")
    open fun getApkVersionCode(apk: PackageInfo): Int {
        return apk.versionCode
    }

    open fun getApkVersionCodeMajor(apk: PackageInfo): Int {
        // Always 0 here, because the int versionCode carries no upper half.
        return 0
    }

}
