/*
 * Stores the outcome of one RTT measurement as a row of rtt_measurement, keyed by measurement id.
 * The factory reduces a domain MeasureRttResult to a Result category, the packet settings that
 * were used, and the error text. The setting columns stay null when no setting was obtained.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import java.util.concurrent.CancellationException
import jp.co.ixvano.dappmodule.library.domain.exception.MccNotAllowedException
import jp.co.ixvano.dappmodule.library.domain.exception.OperationRejectedException
import jp.co.ixvano.dappmodule.library.domain.exception.OperatorNotAllowedException
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * Keyed only by measurement id, so each measurement has at most one row. The cascade removes that
 * row when its Measurement row is deleted.
 */
@Entity(
    tableName = "rtt_measurement",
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
data class RttMeasurement(
    @ColumnInfo(name = "measurement_id")
    val mid: MeasurementId,
    @ColumnInfo(name = "result")
    val result: Result,
    @ColumnInfo(name = "packet_byte_size")
    val packetByteSize: Int?,
    @ColumnInfo(name = "packet_send_count")
    val packetSendCount: Int?,
    @ColumnInfo(name = "packet_wait_time_millis")
    val packetWaitTimeMillis: Long?,
    @ColumnInfo(name = "error")
    val error: String?,
    @ColumnInfo(name = "measured_at")
    val measuredAt: Long,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
) {
    /**
     * Outcome category stored in the result column. The factory chooses it from the throwable and
     * setting, and both allow-list exception types collapse into NOT_ALLOWED.
     */
    enum class Result {
        SUCCEEDED,
        CANCELED,
        REJECTED,
        NOT_ALLOWED,
        FAILED_TO_GET_SETTING,
        FAILED_TO_MEASURE_RTT
    }

    companion object {
        /**
         * The error column holds the throwable's toString(), or null when there is no throwable.
         */
        fun from(domainModel: MeasureRttResult, createdAt: Long): RttMeasurement =
            RttMeasurement(
                domainModel.measurementId,
                when {
                    // Branches are tested top to bottom, and the exception types come before the
                    // setting check. So a rejection with no setting yields REJECTED, not
                    // FAILED_TO_GET_SETTING. Example: a present setting with a null throwable
                    // gives SUCCEEDED, and a present setting with any other throwable gives
                    // FAILED_TO_MEASURE_RTT.
                    domainModel.throwable is MccNotAllowedException -> Result.NOT_ALLOWED
                    domainModel.throwable is OperatorNotAllowedException -> Result.NOT_ALLOWED
                    domainModel.throwable is OperationRejectedException -> Result.REJECTED
                    domainModel.throwable is CancellationException -> Result.CANCELED
                    domainModel.setting == null -> Result.FAILED_TO_GET_SETTING
                    domainModel.throwable == null -> Result.SUCCEEDED
                    else -> Result.FAILED_TO_MEASURE_RTT
                },
                domainModel.setting?.packetByteSize,
                domainModel.setting?.packetSendCount,
                domainModel.setting?.packetWaitTimeMillis,
                domainModel.throwable?.toString(),
                domainModel.measuredAt,
                createdAt
            )
    }
}
