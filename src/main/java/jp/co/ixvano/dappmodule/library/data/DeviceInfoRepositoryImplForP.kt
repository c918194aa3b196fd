/*
 * On API 28 and later, splits the 64-bit longVersionCode into the two int fields of DeviceInfo.
 */
package jp.co.ixvano.dappmodule.library.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository

/**
 * DeviceInfoRepository 実装(P以降)
 */
@RequiresApi(Build.VERSION_CODES.P)
class DeviceInfoRepositoryImplForP(
    context: Context,
    packageManager: PackageManager,
    buildInfoRepository: BuildInfoRepository
) : DeviceInfoRepositoryImpl(context, packageManager, buildInfoRepository) {

    override fun getApkVersionCode(apk: PackageInfo): Int {
        // toInt keeps the low 32 bits, so 0x0000000200000005 gives 5.
        return apk.longVersionCode.toInt()
    }

    override fun getApkVersionCodeMajor(apk: PackageInfo): Int {
        // Shifting right by 32 keeps the upper half, so the same value gives 2.
        return (apk.longVersionCode shr 32).toInt()
    }

}
