/*
 * Measures UDP round trips by sending random-filled datagrams to a target and recording the
 * datagrams that come back, all over one shared socket. transceivePackets opens the socket,
 * resolves the address, and runs a send flow and a receive flow side by side. Each flow emits a
 * growing snapshot: the send flow emits the list of sent packets, and the receive flow emits a map
 * from content hash to receive time. combine joins the two snapshots by hash into
 * TransceivedPacket entries, with a null receive time where no echo has arrived. When the send
 * flow completes it closes the socket, and that is what ends the receive loop.
 */
package jp.co.ixvano.dappmodule.library.data

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.SecureRandom

import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PacketRepository
import jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting
import jp.co.ixvano.dappmodule.library.domain.vo.TransceivedPacket

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold

/**
 * Flow logic runs on defaultDispatcher, and only the blocking socket calls are moved to
 * ioDispatcher.
 */
internal class PacketRepositoryImpl(
    private val dateTimeRepository: DateTimeRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PacketRepository {

    /**
     * パケット送信する処理.
     *
     * @param socket UDP ソケット.
     * @param address 送信先のアドレス.
     * @param packetByteSize 送信パケットのバイト数.
     * @param packetSendCount 送信パケットの送信回数.
     * @param port 送信先のポート番号.
     * @param packetSendIntervalMillis 送信間隔(ミリ秒).
     * @param packetWaitTimeMillis 測定終了後の待ち時間(ミリ秒).
     * @return 以下の情報を持つ Flow を返す:
     *  - [SentPacket.dataHashCode] : 送信したデータのハッシュコード.
     *  - [SentPacket.sentTimeNanos] : 送信直前の時刻(ナノ秒).
     */
    private suspend fun sendPackets(
        socket: DatagramSocket,
        address: InetAddress,
        packetByteSize: Int,
        packetSendCount: Int,
        port: Int,
        packetSendIntervalMillis: Long,
        packetWaitTimeMillis: Long,
    ): Flow<List<SentPacket>> =
        (0 until packetSendCount)
            .asFlow()
            .onEach {
                // Index 0 is sent at once, so 10 packets at a 100 ms interval span 900 ms before
                // the final wait.
                if (it > 0) delay(packetSendIntervalMillis) // 2 回め以降は指定したミリ秒待機する
            }
            .map {
                // Each packet gets its own array, so later packets cannot overwrite its content or
                // change the hash taken from it.
                ByteArray(packetByteSize)
            }
            .map { sendDataBuff ->
                var packet: DatagramPacket
                // The random content is what lets the content hash act as the key that matches an
                // echo to its send entry.
                SecureRandom().nextBytes(sendDataBuff)
                packet = DatagramPacket(sendDataBuff, packetByteSize, address, port)
                packet
            }
            .map { packet: DatagramPacket ->
                val packetSentTime = dateTimeRepository.nowNanos()
                // パケット送信
                try {
                    withContext(ioDispatcher) {
                        socket.send(packet)
                    }
                } catch (e: SocketException) {
                    // A failed send is only logged, and its SentPacket is still emitted, so it
                    // shows up with no receive time.
                    DAppModuleLogger.d(TAG, "sendPackets: ${e::class.java.simpleName}", e)
                }
                // 送信したパケットと送信時刻
                SentPacket(packet.data.contentHashCode(), packetSentTime)
            }
            .onCompletion { cause ->
                if (cause == null) {
                    // The wait happens only on normal completion, giving late echoes time to
                    // arrive; on cancellation or error the socket closes at once.
                    delay(packetWaitTimeMillis)
                }
                // Closing the shared socket is also the stop signal for receivePackets, whose loop
                // would otherwise never end, so combine would never complete.
                socket.close()
            }
            .runningFold(
                initial = listOf(), // 空リストが最初にemitされる
                operation = { accumulator: List<SentPacket>, value: SentPacket -> accumulator + value }
            )

    /** 以下の処理を行う。
     * 1. UDPソケットの作成.
     * 2. [receivePackets] と [sendPackets] の並行実行.
     * 3. UDPソケットのクローズ.
     */
    override suspend fun transceivePackets(setting: RttMeasurementSetting): Flow<List<TransceivedPacket>> =
        withContext(ioDispatcher) {
            val socket = DatagramSocket() // ソケットを生成
            // A receive with no data throws SocketTimeoutException after 5000 ms, and the loop
            // logs it and tries again.
            socket.soTimeout = 1000 * 5
            flowOf(socket)
        }.flatMapConcat { socket: DatagramSocket ->
            // 初期化
            val address = try {
                // The socket is closed here before rethrowing because the send flow, whose
                // onCompletion normally closes it, has not been started yet.
                InetAddress.getByName(setting.address.value)
            } catch (e: Exception) {
                socket.close()
                throw e
            }
            val port = setting.port.value
            val packetByteSize = setting.packetByteSize
            val packetSendCount = setting.packetSendCount
            val packetWaitTimeMillis = setting.packetWaitTimeMillis

            // 送信パケットごとの受信完了時刻を取得する(送受信は並行実行)
            val receiving = receivePackets(socket, address, packetByteSize, port) // 受信データの受信完了時刻取得処理
            // The send interval is the fixed INTERVAL, not a value from setting.
            val sending = sendPackets(
                socket,
                address,
                packetByteSize,
                packetSendCount,
                port,
                INTERVAL,
                packetWaitTimeMillis,
            ) // 送信データの送信時刻取得処理
            // 送受信データの組み合わせ
            combine(
                flow = receiving,
                flow2 = sending,
                transform = { receivePacketMap, sendPacketList ->
                    // 送信パケット毎に TransceivedPacket を作成
                    sendPacketList.map { packet ->
                        TransceivedPacket(
                            packet.dataHashCode,
                            packet.sentTimeNanos,
                            receivePacketMap[packet.dataHashCode],
                        )
                    }
                },
            ) // 異なる Flow の組み合わせを並列処理で行う
        }.flowOn(defaultDispatcher).cancellable()

    /**
     * 受信したパケットのハッシュコードと受信完了時刻を保持する処理.
     *
     * @param socket UDP ソケット.
     * @param address 送信先のアドレス.
     * @param packetByteSize 送信パケットのバイト数.
     * @param port 送信先のポート番号.
     * @return 以下の情報を持つ Flow を返す:
     *  - [key] : 受信したデータのハッシュコード.
     *  - [value] : 受信完了した時刻(ナノ秒).
     */
    private suspend fun receivePackets(
        socket: DatagramSocket,
        address: InetAddress,
        packetByteSize: Int,
        port: Int,
    ): Flow<Map<Int, Long>> = flow {
        // 初期化
        var packet: DatagramPacket
        // A single buffer is reused for every receive, and it is hashed right after each receive
        // returns. Datagrams longer than packetByteSize are cut to that length.
        val recvDataBuff: ByteArray = ByteArray(packetByteSize)
        packet = DatagramPacket(recvDataBuff, recvDataBuff.size, address, port)

        loop@ while (true) {
            // This check only runs between receives, after a timeout, after a caught
            // SocketException, or after an emit.
            if (socket.isClosed) break@loop
            try {
                withContext(ioDispatcher) {
                    socket.receive(packet)
                }
                // The time is taken after receive returns. If the same hash arrives again, the
                // fold's map addition replaces the earlier time with the later one.
                emit(Pair(packet.data.contentHashCode(), dateTimeRepository.nowNanos()))
            } catch (e: SocketTimeoutException) {
                DAppModuleLogger.d(TAG, "receivePackets: ${e::class.java.simpleName}", e)
            } catch (e: SocketException) {
                // Once the socket is closed, receive throws SocketException, and the next loop
                // check sees isClosed and exits.
                DAppModuleLogger.d(TAG, "receivePackets: ${e::class.java.simpleName}", e)
            }
        }
    }
        .runningFold(
            initial = mapOf<Int, Long>(), // 空マップが最初にemitされる
            operation = { accumulator: Map<Int, Long>, value: Pair<Int, Long> ->
                accumulator + value // 加算処理
            },
        )

    companion object {
        private const val TAG = "PacketRepositoryImpl"

        /** リクエスト間隔(ミリ秒). */
        private const val INTERVAL: Long = 100
    }
}
