/*
 * Room table of measurement ids with their creation time; each id appears once and is the parent
 * key that location rows point to.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * 測位日時のテーブル
 *
 * 測位情報のテーブルにおいて参照として使われる
 *
 * @see jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Location
 */
@Entity(
    tableName = "measurement",
    primaryKeys = ["measurement_id"],
    indices = [Index("created_at")]
)
/**
 * The created_at index lets queries filter or sort by creation time without scanning the whole
 * table.
 */
internal data class Measurement(
    @ColumnInfo(name = "measurement_id") val mid: MeasurementId,
    @ColumnInfo(name = "created_at") val createdAt: Long
)
