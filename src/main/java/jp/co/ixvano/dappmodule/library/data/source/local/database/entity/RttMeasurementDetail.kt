/*
 * Defines a read-only Room view over transceived_packet that yields one round-trip-time row per
 * packet. It is keyed by measurement id and packet index.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

// Per-packet round-trip time in milliseconds; -1 when no reply was received.
@DatabaseView(
    viewName = "rtt_measurement_detail",
    value = """
        SELECT
            measurement_id  AS measurement_id,
            packet_index    AS row_id,
            CASE
                WHEN received_time_nanos IS NULL THEN -1
                ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0
            END             AS rtt
        FROM transceived_packet
    """
)
/**
 * The CAST to REAL keeps fractional milliseconds. For example, sent 1,000,000 ns and received
 * 3,500,000 ns gives 2.5 ms, and rowId carries the packet_index.
 */
internal data class RttMeasurementDetail(
    @ColumnInfo(name = "measurement_id") val mid: MeasurementId,
    @ColumnInfo(name = "row_id") val rowId: Long,
    @ColumnInfo(name = "rtt") val rtt: Double,
)
