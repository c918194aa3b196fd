/*
 * Converts a stored packet row back into the domain TransceivedPacket.
 */
@file:JvmName("TransceivedPacketKt")

package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket as DomainTransceivedPacket

/**
 * Drops mid, packetIndex and createdAt, so they must be supplied again when from() rebuilds the
 * row.
 */
internal fun TransceivedPacket.toDomainModel(): DomainTransceivedPacket {
    return DomainTransceivedPacket(
        dataHashCode = this.dataHashCode,
        sentTimeNanos = this.sentTimeNanos,
        receivedTimeNanos = this.receivedTimeNanos,
    )
}
