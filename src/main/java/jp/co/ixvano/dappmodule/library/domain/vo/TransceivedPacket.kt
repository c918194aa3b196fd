/*
 * Records a packet's data hash with its send and receive times in nanoseconds.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

data class TransceivedPacket(
    val dataHashCode: Int,
    val sentTimeNanos: Long,
    val receivedTimeNanos: Long?
) {
    /**
     * Null when no receive time exists; e.g. received 5000 minus sent 2000 yields 3000.
     */
    val rttNanos: Long?
        get() {
            return receivedTimeNanos?.let { it - sentTimeNanos }
        }
}
