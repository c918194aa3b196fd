package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.Location as DomainModel

/**
 * 測位情報のテーブル
 *
 * @see jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Measurement
 */
@Entity(
    tableName = "location",
    primaryKeys = ["measurement_id"],
    foreignKeys = [ForeignKey(
        Measurement::class,
        ["measurement_id"],
        ["measurement_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
internal data class Location(
    @ColumnInfo(name = "measurement_id") val mid: MeasurementId,

    @ColumnInfo(name = "time_millis") val timeMillis: Long,

    @ColumnInfo(name = "latitude") val latitude: Double,
    @ColumnInfo(name = "longitude") val longitude: Double,
    @ColumnInfo(name = "altitude") val altitude: Double?,
    @ColumnInfo(name = "accuracy") val accuracy: Double?,
    @ColumnInfo(name = "speed") val speed: Double?,
    @ColumnInfo(name = "bearing") val bearing:Double?,
    @ColumnInfo(name = "provider_name") val providerName: String?,

    @ColumnInfo(name = "created_at") val createdAt: Long
) {
    companion object {
        /**
         * Copies each domain field unchanged and takes mid and createdAt from the caller. A
         * measurement row with the same mid must already exist, or the foreign key rejects the
         * insert.
         */
        fun from(mid: MeasurementId, domainModel: DomainModel, createdAt: Long): Location {
            return Location(
                mid,
                domainModel.timeMillis,
                domainModel.latitude,
                domainModel.longitude,
                domainModel.altitude,
                domainModel.accuracy,
                domainModel.speed,
                domainModel.bearing,
                domainModel.providerName,
                createdAt
            )
        }
    }
}

/**
 * Arguments are positional and follow the domain constructor's order. The domain value has no slot
 * for mid or createdAt.
 */
internal fun Location.toDomainModel(): DomainModel {
    return DomainModel(
        timeMillis,
        latitude,
        longitude,
        altitude,
        accuracy,
        speed,
        bearing,
        providerName)
}
