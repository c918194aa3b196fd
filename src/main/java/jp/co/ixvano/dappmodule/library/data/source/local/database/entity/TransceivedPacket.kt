/*
 * Room table holding one row per packet sent during an RTT measurement. A row records the send
 * time and, if one arrived, the reply time. The rtt_measurement_detail view reads this table.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket as DomainTransceivedPacket

/**
 * The composite key allows only one row per packet index within a measurement. Deleting the parent
 * RttMeasurement row deletes its packets through the cascade.
 */
@Entity(
    tableName = "transceived_packet",
    primaryKeys = ["measurement_id", "packet_index"],
    foreignKeys = [
        ForeignKey(
            entity = RttMeasurement::class,
            childColumns = ["measurement_id"],
            parentColumns = ["measurement_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
/**
 * A null receivedTimeNanos marks a packet with no reply, which the view reports as rtt -1.
 */
internal data class TransceivedPacket(
    @ColumnInfo(name = "measurement_id") val mid: MeasurementId,
    @ColumnInfo(name = "packet_index") val packetIndex: Int,
    @ColumnInfo(name = "data_hash_code") val dataHashCode: Int,
    @ColumnInfo(name = "sent_time_nanos") val sentTimeNanos: Long,
    @ColumnInfo(name = "received_time_nanos") val receivedTimeNanos: Long?,
    @ColumnInfo(name = "created_at") val createdAt: Long,
) {
    companion object {
        /**
         * The domain packet carries no measurement id, index or creation time, so the caller
         * supplies them. Reusing an index within the same measurement collides with the primary
         * key.
         */
        fun from(
            mid: MeasurementId,
            packetIndex: Int,
            domainModel: DomainTransceivedPacket,
            createdAt: Long,
        ): TransceivedPacket {
            return TransceivedPacket(
                mid = mid,
                packetIndex = packetIndex,
                dataHashCode = domainModel.dataHashCode,
                sentTimeNanos = domainModel.sentTimeNanos,
                receivedTimeNanos = domainModel.receivedTimeNanos,
                createdAt = createdAt,
            )
        }
    }
}
