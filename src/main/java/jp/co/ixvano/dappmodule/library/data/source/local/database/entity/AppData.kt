/*
 * Room table app_data stores one text payload and its creation time per measurement, and each row
 * depends on a row in the Measurement table.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * measurement_id is both primary key and foreign key, so each measurement has at most one row
 * here, and CASCADE deletes that row with its Measurement.
 */
@Entity(
    tableName = "app_data",
    primaryKeys = ["measurement_id"],
    foreignKeys = [ForeignKey(
        entity = Measurement::class,
        parentColumns = ["measurement_id"],
        childColumns = ["measurement_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
internal data class AppData(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,
    @ColumnInfo(name = "app_data")
    val appData: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
)
