/*
 * Pairs a data hash code with the nanosecond time it was sent.
 */
package jp.co.ixvano.dappmodule.library.data

data class SentPacket(val dataHashCode: Int, val sentTimeNanos: Long)
