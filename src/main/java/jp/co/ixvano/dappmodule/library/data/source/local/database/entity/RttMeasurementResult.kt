/*
 * Defines a read-only Room database view that flattens one RTT measurement into a single row, plus
 * the data class Room fills from it. The SQL starts from measurement and inner-joins device_info,
 * network and rtt_measurement, so a measurement that lacks any of those rows yields no row, and
 * neither does one whose RTT result is NOT_ALLOWED. Packet, location, cell and signal data are
 * left-joined and may be null. Each alias in the view must equal a @ColumnInfo name in the class,
 * because Room matches columns by name. The class then derives networkType from its Wi-Fi and
 * telephony columns.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.room.ColumnInfo
import androidx.room.DatabaseView

import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult.NetworkType
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * RttMeasurementResultのView。
 * Entityを結合して、実行可能なRTT測定のみ抽出する。
 */
@DatabaseView(
    viewName = "rtt_measurement_result",
    value = """
        SELECT
            m.measurement_id                AS measurement_id,
            network.network_operator_name   AS operator_name,
            network.sim_operator_name       AS sim_operator_name,
            network.access_point_name       AS access_point_name,
            rtt.measured_at                 AS measure_date,
            CASE
                WHEN rtt.result = 'SUCCEEDED' THEN 0
                WHEN rtt.result = 'CANCELED'  THEN 0
                ELSE 1
            END                             AS execute_result,
            null                            AS foreground_app,
            IFNULL(packets.sent_num, 0)     AS send_packet_num,
            IFNULL(packets.received_num, 0) AS receive_packet_num,
            rtt.packet_byte_size            AS send_packet_data_size,
            packets.rtt_avg                 AS rtt_avg,
            CASE
                WHEN location.provider_name = 'gps'     THEN 1
                WHEN location.provider_name = 'network' THEN 2
                ELSE 3
            END                             AS location_provider,
            location.latitude               AS location_lat,
            location.longitude              AS location_lon,
            location.altitude               AS location_altitude,
            location.accuracy               AS location_accuracy,
            location.speed                  AS location_speed,
            location.bearing                AS location_bearing,
            network.network_type            AS network_detail,
            network.override_network_type   AS override_network_type,
            network.wifi_rssi               AS wifi_rssi,
            CASE
                WHEN network.wifi_ssid IS NULL            THEN NULL
                WHEN network.wifi_ssid LIKE '\"%docomo\"' THEN network.wifi_bssid
                ELSE '********'
            END                             AS ssid,
            CASE
                WHEN cell.types LIKE 'TDSCDMA%' THEN cell.area_code
                WHEN cell.types LIKE 'WCDMA%'   THEN cell.area_code
                WHEN cell.types LIKE 'GSM%'     THEN cell.area_code
                ELSE NULL
            END                             AS lac,
            cell.cid                        AS cid,
            cell.psc                        AS psc,
            cell.network_id                 AS cdma_network_id,
            cell.system_id                  AS cdma_system_id,
            CASE
                WHEN cell.types LIKE 'NR%'  THEN cell.area_code
                WHEN cell.types LIKE 'LTE%' THEN cell.area_code
                ELSE NULL
            END                             AS tac,
            cell.arfcn                      AS arfcn,
            signal.rsrp                     AS rsrp,
            signal.rsrq                     AS rsrq,
            signal.rssi                     AS rssi,
            signal.rssnr                    AS rssnr,
            signal.cqi                      AS cqi,
            signal.timing_advance           AS tadv,
            device.module_version_code      AS module_version,
            device.apk_package_name         AS apk_package_name,
            device.apk_version_code         AS apk_version,
            device.os_version_name          AS os_version,
            device.model_name               AS model

        -- Measurement
        FROM measurement AS m

        -- Device Info
        INNER JOIN device_info AS device ON m.measurement_id = device.measurement_id

        -- Network
        INNER JOIN network ON m.measurement_id = network.measurement_id

        -- Rtt Measurement
        INNER JOIN rtt_measurement AS rtt
            ON m.measurement_id = rtt.measurement_id
            AND rtt.result != 'NOT_ALLOWED'

        -- Transceived Packets
        LEFT OUTER JOIN (
            SELECT
                measurement_id,
                COUNT(sent_time_nanos)      AS sent_num,
                COUNT(received_time_nanos)  AS received_num,
                AVG(CASE
                    WHEN received_time_nanos IS NULL THEN NULL
                    ELSE CAST(received_time_nanos - sent_time_nanos AS REAL) / 1000000.0
                END)                        AS rtt_avg
            FROM transceived_packet
            GROUP BY measurement_id
        ) AS packets ON m.measurement_id = packets.measurement_id

        -- Location
        LEFT OUTER JOIN location ON m.measurement_id = location.measurement_id

        -- Cells
        LEFT OUTER JOIN (
            SELECT
                measurement_id,
                GROUP_CONCAT(cell_type) AS types,
                MAX(area_code)          AS area_code,
                MAX(cid)                AS cid,
                MAX(psc)                AS psc,
                MAX(network_id)         AS network_id,
                MAX(system_id)          AS system_id,
                MAX(arfcn)              AS arfcn
            FROM cell
            WHERE is_registered = 1
            GROUP BY measurement_id
        ) AS cell ON m.measurement_id = cell.measurement_id

        -- Signals
        LEFT OUTER JOIN (
            SELECT
                measurement_id,
                AVG(rsrp)           AS rsrp,
                AVG(rsrq)           AS rsrq,
                AVG(rssi)           AS rssi,
                AVG(rssnr)          AS rssnr,
                AVG(cqi)            AS cqi,
                AVG(timing_advance) AS timing_advance
            FROM signal
            GROUP BY measurement_id
        ) AS signal ON m.measurement_id = signal.measurement_id
    """
)
/**
 * COUNT skips NULLs, so receive_packet_num counts only answered packets, and IFNULL turns a
 * measurement with no packet rows into 0 sent and 0 received. rtt_avg averages received minus sent
 * nanoseconds over answered packets and divides by 1,000,000 to get milliseconds: a packet sent at
 * 1,000,000,000 and received at 1,025,000,000 gives 25.0. With no answers it stays NULL.
 * execute_result is 0 for SUCCEEDED or CANCELED and 1 otherwise. location_provider is 1 for gps, 2
 * for network and 3 otherwise, including when there is no location row. foreground_app is always
 * NULL.
 */
data class RttMeasurementResult(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,
    @ColumnInfo(name = "operator_name")
    val operatorName: String,
    @ColumnInfo(name = "sim_operator_name")
    val simOperatorName: String?,
    @ColumnInfo(name = "access_point_name")
    val accessPointName: String?,
    @ColumnInfo(name = "measure_date")
    val measureDate: Long,
    @ColumnInfo(name = "execute_result")
    val executeResult: Int,
    @ColumnInfo(name = "foreground_app")
    val foregroundApp: String?,
    @ColumnInfo(name = "send_packet_num")
    val sendPacketNum: Int?,
    @ColumnInfo(name = "receive_packet_num")
    val receivePacketNum: Int?,
    @ColumnInfo(name = "send_packet_data_size")
    val sendPacketDataSize: Long?,
    @ColumnInfo(name = "rtt_avg")
    val rttAvg: Double?,
    @ColumnInfo(name = "location_provider")
    val locationProvider: Int?,
    @ColumnInfo(name = "location_lat")
    val locationLat: Double?,
    @ColumnInfo(name = "location_lon")
    val locationLon: Double?,
    @ColumnInfo(name = "location_altitude")
    val locationAltitude: Double?,
    @ColumnInfo(name = "location_accuracy")
    val locationAccuracy: Float?,
    @ColumnInfo(name = "location_speed")
    val locationSpeed: Float?,
    @ColumnInfo(name = "location_bearing")
    val locationBearing: Float?,
    @ColumnInfo(name = "network_detail")
    val networkDetail: Int,
    @ColumnInfo(name = "override_network_type")
    val overrideNetworkType: Int?,
    @ColumnInfo(name = "wifi_rssi")
    val wifiRssi: Int?,
    @ColumnInfo(name = "ssid")
    val ssid: String?,
    @ColumnInfo(name = "lac")
    val lac: Int?,
    @ColumnInfo(name = "cid")
    val cid: Int?,
    @ColumnInfo(name = "psc")
    val psc: Int?,
    @ColumnInfo(name = "cdma_network_id")
    val cdmaNetworkId: Int?,
    @ColumnInfo(name = "cdma_system_id")
    val cdmaSystemId: Int?,
    @ColumnInfo(name = "tac")
    val tac: Int?,
    @ColumnInfo(name = "arfcn")
    val earfcnUarfcn: Int?,
    @ColumnInfo(name = "rsrp")
    val rsrp: Int?,
    @ColumnInfo(name = "rsrq")
    val rsrq: Int?,
    @ColumnInfo(name = "rssi")
    val rssi: Int?,
    @ColumnInfo(name = "rssnr")
    val rssnr: Int?,
    @ColumnInfo(name = "cqi")
    val cqi: Int?,
    @ColumnInfo(name = "tadv")
    val tadv: Int?,
    @ColumnInfo(name = "module_version")
    val moduleVersion: Int,
    @ColumnInfo(name = "apk_package_name")
    val apkPackageName: String,
    @ColumnInfo(name = "apk_version")
    val apkVersion: Int,
    @ColumnInfo(name = "os_version")
    val osVersion: String,
    @ColumnInfo(name = "model")
    val model: String
) {
    // ssid is NULL only when the stored wifi_ssid is NULL. The view replaces an SSID matching its
    // fixed quoted pattern with the BSSID and masks every other SSID, so a masked network still
    // counts as Wi-Fi here. Cell columns come only from registered cells, each taken as a MAX
    // across them. lac or tac is picked by the prefix of the comma-joined cell types, so only the
    // first listed type decides which one is filled. Signal columns are averages over every signal
    // row of the measurement.
    val networkType: NetworkType
        get() {
            // Wi-Fi wins whenever wifiRssi and ssid are both non-null. Otherwise the override
            // display type is tried first, and the raw networkDetail only when that yields null;
            // if both yield null the result is UNKNOWN. Example: with no Wi-Fi, override NR_NSA
            // and networkDetail LTE, the result is CELL_5G_NSA. With override NONE and
            // networkDetail LTE, the override branch yields null, so the result is CELL_LTE.
            return wifiRssi
                ?.takeIf { ssid != null }
                ?.let { NetworkType.WIFI }
                ?: (when (overrideNetworkType) {
                    // Carrier-aggregated and LTE Advanced Pro displays both map to
                    // CELL_LTE_ADVANCED, whatever networkDetail says.
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO -> NetworkType.CELL_LTE_ADVANCED
                    // Every listed NR override, including mmWave and NR Advanced, is reported as
                    // non-standalone 5G. CELL_5G_SA is reachable only through networkDetail NR
                    // when no override matched.
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> NetworkType.CELL_5G_NSA
                    else -> null
                } ?: when (networkDetail) {
                    // The remaining checks read networkDetail as a TelephonyManager network type
                    // constant. Unlisted values, for example NETWORK_TYPE_UNKNOWN, yield null and
                    // so end as UNKNOWN.
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.CELL_2G
                    // EVDO and eHRPD codes are grouped with the UMTS, HSPA and TD-SCDMA family as
                    // 3G.
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> NetworkType.CELL_3G
                    // IWLAN counts as CELL_LTE, because Wi-Fi is decided only by the wifiRssi and
                    // ssid check above.
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.CELL_LTE
                    // Standalone 5G needs a raw NR type and an override that is null or matches
                    // none of the cases above.
                    TelephonyManager.NETWORK_TYPE_NR -> NetworkType.CELL_5G_SA
                    else -> null
                } ?: NetworkType.UNKNOWN)
        }
}
