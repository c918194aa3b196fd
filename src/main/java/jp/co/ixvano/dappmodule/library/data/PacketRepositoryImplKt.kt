/*
 * Holds the log tag, a 5,000 ms socket timeout and a 100 ms packet send interval.
 */
package jp.co.ixvano.dappmodule.library.data

private const val TAG = "PacketRepositoryImpl"
private const val SOCKET_TIMEOUT_MILLIS = 5_000
private const val PACKET_SEND_INTERVAL_MILLIS = 100L
