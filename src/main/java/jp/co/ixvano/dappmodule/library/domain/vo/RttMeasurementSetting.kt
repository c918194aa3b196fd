/*
 * Bundles packet size, send count, wait time and the Hidden-wrapped port and address for RTT
 * measurement.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

data class RttMeasurementSetting(
    val packetByteSize: Int,
    val packetSendCount: Int,
    val packetWaitTimeMillis: Long,
    internal val port: Hidden<Int>,
    internal val address: Hidden<String>
)
