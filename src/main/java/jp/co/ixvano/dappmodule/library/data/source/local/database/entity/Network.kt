/*
 * Maps one domain network snapshot, plus optional Wi-Fi readings, to a row of the network table
 * keyed by measurement. The companion factory flattens both domain objects into columns. The
 * caller passes in the measurement id and creation timestamp separately.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.domain.vo.Wifi
import jp.co.ixvano.dappmodule.library.domain.vo.Network as DomainNetwork

/**
 * The primary key is also the foreign key, so each measurement has at most one network row.
 * Deleting the parent Measurement row deletes this row through the cascade.
 */
@Entity(
    tableName = "network",
    foreignKeys = [
        ForeignKey(
            entity = Measurement::class,
            parentColumns = ["measurement_id"],
            childColumns = ["measurement_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    primaryKeys = ["measurement_id"]
)
data class Network(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,
    @ColumnInfo(name = "network_type")
    val networkType: Int,
    @ColumnInfo(name = "override_network_type")
    val overrideNetworkType: Int?,
    @ColumnInfo(name = "sim_carrier_id")
    val simCarrierId: Int?,
    @ColumnInfo(name = "sim_carrier_id_name")
    val simCarrierIdName: String?,
    @ColumnInfo(name = "sim_country_iso")
    val simCountryIso: String?,
    @ColumnInfo(name = "network_operator")
    val networkOperator: String,
    @ColumnInfo(name = "network_operator_name")
    val networkOperatorName: String,
    @ColumnInfo(name = "sim_operator")
    val simOperator: String,
    @ColumnInfo(name = "sim_operator_name")
    val simOperatorName: String,
    @ColumnInfo(name = "access_point_name")
    val accessPointName: String?,
    @ColumnInfo(name = "wifi_rssi")
    val wifiRssi: Int?,
    @ColumnInfo(name = "wifi_ssid")
    val wifiSsid: String?,
    @ColumnInfo(name = "wifi_bssid")
    val wifiBssid: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
) {
    companion object {
        /**
         * Arguments are positional and must follow the constructor's column order. A null wifi
         * leaves wifi_rssi, wifi_ssid and wifi_bssid all null, while the cellular fields are still
         * copied from network.
         */
        fun from(mid: MeasurementId, network: DomainNetwork, wifi: Wifi?, createdAt: Long): Network =
            Network(
                mid,
                network.networkType,
                network.overrideNetworkType,
                network.simCarrierId,
                network.simCarrierIdName,
                network.simCountryIso,
                network.networkOperator,
                network.networkOperatorName,
                network.simOperator,
                network.simOperatorName,
                network.accessPointName,
                wifi?.rssi,
                wifi?.ssid,
                wifi?.bssid,
                createdAt
            )
    }
}
