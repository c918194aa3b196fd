/*
 * Converts a device_info row back into the domain DeviceInfo by copying each version and model
 * field by name.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.vo.DeviceInfo as DomainDeviceInfo

/**
 * mid and createdAt are dropped, so the result does not record its measurement.
 */
internal fun DeviceInfo.toDomainModel(): DomainDeviceInfo {
    return DomainDeviceInfo(
        apkPackageName = apkPackageName,
        apkVersionCode = apkVersionCode,
        apkVersionCodeMajor = apkVersionCodeMajor,
        apkVersionName = apkVersionName,
        modelName = modelName,
        moduleVersionCode = moduleVersionCode,
        moduleVersionName = moduleVersionName,
        osVersionCode = osVersionCode,
        osVersionName = osVersionName,
    )
}
