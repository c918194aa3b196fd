/*
 * Room data access for a measurement store: each measurement gets a parent row keyed by its id,
 * and child rows (device info, network, location, cells, signals, app data, RTT results and
 * packets) are tied to that id. The abstract methods are single SQL statements, and the open
 * @Transaction methods chain them so that a whole measurement is written in one transaction. Each
 * of those writers inserts the parent measurement row first, then its children. Cell and signal
 * rows are deleted by measurement id before being inserted again, so they hold only the latest
 * list. Reads cover app data, cached values, and RTT results and details filtered by date or id.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.AppData
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cache
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Cell
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.DeviceInfo
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Location
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Measurement
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Network
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurement
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementDetail
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementResult
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.Signal
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.TransceivedPacket
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId

/**
 * Abstract so that Room generates the SQL-backed members, while the open methods below stay
 * hand-written and call them in a fixed order.
 */
@Dao
internal abstract class DAppModuleDao {
    companion object {
        private const val TAG = "DAppModuleDao"
    }

    // region Measurement

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertMeasurement(measurement: Measurement): Long

    /**
     * A null bound leaves that side open. For example, since = 1000 and until = null deletes every
     * row with created_at >= 1000, and both null delete every measurement row. Returns the number
     * of rows removed.
     */
    @Query("\n" +
        "        DELETE FROM measurement\n" +
        "        WHERE (:since IS null OR created_at >= :since)\n" +
        "        AND (:until IS null OR created_at <= :until)\n" +
        "        ")
    abstract suspend fun deleteMeasurements(since: Long?, until: Long?): Int

    /**
     * Ids that match no row are skipped. The returned count covers only the rows actually deleted.
     */
    @Query("DELETE FROM measurement WHERE measurement_id IN (:measurementIds)")
    abstract suspend fun deleteMeasurements(measurementIds: List<String>): Int

    // endregion

    // region DeviceInfo

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDeviceInfo(deviceInfo: DeviceInfo): Long

    // endregion

    // region Network

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNetwork(network: Network): Long

    // endregion

    // region Location

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLocation(location: Location): Long

    // endregion

    // region Cell

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertCells(cells: List<Cell>): List<Long>

    /**
     * Runs before insertCells inside insertMeasureLocationAndNetworkResult, so the ABORT insert
     * that follows starts from no cell rows for this id.
     */
    @Query("DELETE FROM cell WHERE measurement_id = :mid")
    abstract suspend fun deleteCellsByMeasurementId(mid: MeasurementId): Int

    // endregion

    // region Signal

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertSignals(signals: List<Signal>): List<Long>

    @Query("DELETE FROM signal WHERE measurement_id = :mid")
    abstract suspend fun deleteSignalsByMeasurementId(mid: MeasurementId): Int

    // endregion

    // region AppData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAppData(appData: AppData): Long

    /**
     * Takes the id as a plain String, unlike the cell and signal deletes, which take
     * MeasurementId.
     */
    @Query("SELECT * FROM app_data WHERE measurement_id = :mid")
    abstract suspend fun findAppData(mid: String): AppData

    /**
     * Batch form of the lookup above: one query for many ids. Ids without app data simply add
     * nothing to the list.
     */
    @Query("SELECT * FROM app_data WHERE measurement_id IN (:mids)")
    abstract suspend fun findAppData(mids: List<String>): List<AppData>

    // endregion

    // region Cache

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCache(cache: Cache): Long

    /**
     * Backticks quote the column named key. Returns null when no row has that key.
     */
    @Query("SELECT * FROM cache WHERE `key` = :key")
    abstract suspend fun findCache(key: String): Cache?

    // endregion

    // region RttMeasurement

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRttMeasurement(rttMeasurement: RttMeasurement): Long

    /**
     * With ABORT, a conflicting packet row throws, and inside insertMeasureRttResult that
     * exception rolls back the whole transaction.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertTransceivedPackets(packets: List<TransceivedPacket>): List<Long>

    /**
     * In SQLite, LIMIT -1 means no limit, so a null maxResultCount returns every row in the date
     * window. With maxResultCount = 10, only the 10 earliest rows by measure_date come back,
     * because ordering happens before the limit.
     */
    @Query(
        "\n" +
            "        SELECT *\n" +
            "        FROM rtt_measurement_result\n" +
            "        WHERE (:since IS null OR measure_date >= :since)\n" +
            "        AND (:until IS null OR measure_date <= :until)\n" +
            "        ORDER BY measure_date\n" +
            "        LIMIT CASE\n" +
            "            WHEN :maxResultCount IS null THEN -1\n" +
            "            ELSE :maxResultCount\n" +
            "        END\n" +
            "        ",
    )
    abstract suspend fun findRttMeasurementResults(
        since: Long?,
        until: Long?,
        maxResultCount: Int?,
    ): List<RttMeasurementResult>

    @Query(
        "\n" +
            "        SELECT *\n" +
            "        FROM rtt_measurement_detail\n" +
            "        WHERE measurement_id IN (:mids)\n" +
            "        ORDER BY measurement_id, row_id\n" +
            "        ",
    )
    /**
     * Sorting by measurement_id and then row_id keeps each measurement's details together and in
     * stored order, so callers can group consecutive rows.
     */
    abstract suspend fun findRttMeasurementDetails(mids: List<String>): List<RttMeasurementDetail>

    // endregion

    @Transaction
    @Suppress("kotlin:S6518")
    open suspend fun insertAppData(
        mid: MeasurementId,
        appData: String,
        createdAt: Long,
    ) {
        // The insert uses IGNORE, so a repeated id keeps the existing measurement row and reports
        // rowId = -1. The child writes below still run.
        insertMeasurement(Measurement(mid, createdAt)).let {
            DAppModuleLogger.d(TAG, "insertMeasurement: rowId = $it")
        }

        AppData(
            mid,
            appData,
            createdAt,
        ).let {
            // REPLACE overwrites any existing app data row that conflicts, so writing again for
            // the same measurement keeps only the newest text.
            insertAppData(it).let { rowId ->
                DAppModuleLogger.d(TAG, "insertAppData: rowId = $rowId")
            }
        }
    }

    /**
     * All of the following writes commit together: an exception in any step, such as an aborted
     * cell insert, rolls back the parent row as well.
     */
    @Transaction
    @Suppress("kotlin:S6518")
    open suspend fun insertMeasureLocationAndNetworkResult(
        result: MeasureLocationAndNetworkResult,
        createdAt: Long,
    ) {
        insertMeasurement(Measurement(result.measurementId, createdAt)).let {
            DAppModuleLogger.d(TAG, "insertMeasurement: rowId = $it")
        }

        DeviceInfo.from(result.measurementId, result.deviceInfo, createdAt).let {
            insertDeviceInfo(it).let { rowId ->
                DAppModuleLogger.d(TAG, "insertDeviceInfo: rowId = $rowId")
            }
        }

        // The wifi part is optional. When it is absent or failed, getOrNull passes null, and the
        // network row is still written.
        Network.from(result.measurementId, result.network, result.wifi.getOrNull(), createdAt).let {
            insertNetwork(it).let { rowId ->
                DAppModuleLogger.d(TAG, "insertNetwork: rowId = $rowId")
            }
        }

        // A missing or failed location only skips its row and logs that fact. The rest of the
        // transaction goes on.
        result.location.getOrNull()?.let { location ->
            Location.from(result.measurementId, location, createdAt).let {
                insertLocation(it).let { rowId ->
                    DAppModuleLogger.d(TAG, "insertLocation: rowId = $rowId")
                }
            }
        } ?: run {
            DAppModuleLogger.d(TAG, "insertLocation: Location is null.")
        }

        // Clearing the earlier cell rows first means a repeated write replaces the cell list
        // instead of adding to it or colliding with its indexed rows.
        deleteCellsByMeasurementId(result.measurementId).let {
            DAppModuleLogger.d(TAG, "deleteCells: deleted = $it")
        }

        // A failed or null cell list becomes empty, so nothing is inserted. Each cell is stored
        // with its list position, so three cells get indexes 0, 1 and 2.
        result.cells.getOrNull()
            .orEmpty()
            .mapIndexed { index, cell ->
                Cell.from(result.measurementId, index, cell, createdAt)
            }.let {
                insertCells(it).let { dbResult ->
                    DAppModuleLogger.d(TAG, "insertCells: inserted = ${dbResult.size}")
                }
            }

        // Same delete-then-insert step as for cells, so repeated writes for one id keep only the
        // latest signal list.
        deleteSignalsByMeasurementId(result.measurementId).let {
            DAppModuleLogger.d(TAG, "deleteSignals: deleted = $it")
        }

        result.signals.getOrNull()
            .orEmpty()
            .mapIndexed { index, signal ->
                Signal.from(result.measurementId, index, signal, createdAt)
            }.let {
                insertSignals(it).let { dbResult ->
                    DAppModuleLogger.d(TAG, "insertSignals: inserted = ${dbResult.size}")
                }
            }
    }

    /**
     * Writes the parent measurement row, the RTT summary and the packets in one transaction.
     * Unlike the location path, nothing here deletes earlier packet rows first.
     */
    @Transaction
    @Suppress("kotlin:S6518")
    open suspend fun insertMeasureRttResult(
        result: MeasureRttResult,
        createdAt: Long,
    ) {
        insertMeasurement(Measurement(result.measurementId, createdAt)).let {
            DAppModuleLogger.d(TAG, "insertMeasurement: rowId = $it")
        }

        RttMeasurement.from(result, createdAt).let {
            insertRttMeasurement(it).let { rowId ->
                DAppModuleLogger.d(TAG, "insertRttMeasurement: rowId = $rowId")
            }
        }

        // Each packet gets its position in the list as its index. An empty packet list runs an
        // insert that adds no rows.
        result.transceivedPackets
            .mapIndexed { index, packet ->
                TransceivedPacket.from(result.measurementId, index, packet, createdAt)
            }.let {
                insertTransceivedPackets(it).let { dbResult ->
                    DAppModuleLogger.d(TAG, "insertTransceivedPackets: inserted = ${dbResult.size}")
                }
            }
    }
}
