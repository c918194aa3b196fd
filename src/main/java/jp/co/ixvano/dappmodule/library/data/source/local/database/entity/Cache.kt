/*
 * Room key-value table with one row per key and a creation time, indexed on created_at so queries
 * by creation time avoid full scans.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "cache",
    primaryKeys = ["key"],
    indices = [Index(value = ["created_at"])],
)
internal data class Cache(
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
)
