package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.DeviceInfo as DomainDeviceInfo

/**
 * measurement_id is both primary key and foreign key, so each measurement has at most one row, and
 * deleting the Measurement deletes that row.
 */
@Entity(
    tableName = "device_info",
    primaryKeys = ["measurement_id"],
    foreignKeys = [ForeignKey(
        entity = Measurement::class,
        parentColumns = ["measurement_id"],
        childColumns = ["measurement_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * apkVersionName and modelName are the only nullable columns, so every other column must always be
 * set.
 */
internal data class DeviceInfo(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,
    @ColumnInfo(name = "apk_package_name")
    val apkPackageName: String,
    @ColumnInfo(name = "apk_version_code")
    val apkVersionCode: Int,
    @ColumnInfo(name = "apk_version_code_major")
    val apkVersionCodeMajor: Int,
    @ColumnInfo(name = "apk_version_name")
    val apkVersionName: String?,
    @ColumnInfo(name = "model_name")
    val modelName: String?,
    @ColumnInfo(name = "module_version_code")
    val moduleVersionCode: Int,
    @ColumnInfo(name = "module_version_name")
    val moduleVersionName: String,
    @ColumnInfo(name = "os_version_code")
    val osVersionCode: Int,
    @ColumnInfo(name = "os_version_name")
    val osVersionName: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
) {
    companion object {
        /**
         * Copies every domain field one-to-one by name. mid and createdAt come from the caller
         * because the domain model has no such fields.
         */
        fun from(
            mid: MeasurementId,
            domainModel: DomainDeviceInfo,
            createdAt: Long,
        ): DeviceInfo {
            return DeviceInfo(
                mid = mid,
                apkPackageName = domainModel.apkPackageName,
                apkVersionCode = domainModel.apkVersionCode,
                apkVersionCodeMajor = domainModel.apkVersionCodeMajor,
                apkVersionName = domainModel.apkVersionName,
                modelName = domainModel.modelName,
                moduleVersionCode = domainModel.moduleVersionCode,
                moduleVersionName = domainModel.moduleVersionName,
                osVersionCode = domainModel.osVersionCode,
                osVersionName = domainModel.osVersionName,
                createdAt = createdAt
            )
        }
    }
}
