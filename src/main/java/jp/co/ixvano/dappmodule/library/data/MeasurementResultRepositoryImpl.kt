/*
 * Stores measurement results through the database DAO, reads them back as domain models, packs
 * chosen results into a zip of CSV files, uploads such a zip and deletes stored rows or exported
 * files. Writes, exports and deletions are launched in the injected external scope on the IO
 * dispatcher, then awaited with join or await. So the caller suspends until they finish, but
 * cancelling the caller does not cancel work already started. Reads use withContext instead and
 * stay tied to the caller. An export's file lives under filesDir/temp and is identified by an
 * ExportedResultId, which the upload turns back into a file; deleteAllExportedResults removes that
 * whole folder.
 */
package jp.co.ixvano.dappmodule.library.data

import com.github.doyaaaaaken.kotlincsv.client.CsvWriter
import com.github.doyaaaaaken.kotlincsv.dsl.context.WriteQuoteMode
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.AppData as AppDataEntity
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementDetail as RttMeasurementDetailEntity
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.RttMeasurementResult as RttMeasurementResultEntity
import jp.co.ixvano.dappmodule.library.data.source.local.database.entity.toDomainModel
import jp.co.ixvano.dappmodule.library.data.source.network.api.ApiService
import jp.co.ixvano.dappmodule.library.domain.entity.AppData
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementDetail
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Takes the app files folder, database, API client, clock and an outer coroutine scope; the CSV
 * writer and the dispatcher have defaults and can be passed in, for example in tests.
 */
internal class MeasurementResultRepositoryImpl(
    private val filesDir: File,
    private val db: DAppModuleDatabase,
    private val apiService: ApiService,
    private val dateTimeRepository: DateTimeRepository,
    private val externalCoroutineScope: CoroutineScope,
    private val csvWriter: CsvWriter = csvWriter {
        charset = "UTF-8"
        lineTerminator = "\n"
        quote {
            mode = WriteQuoteMode.CANONICAL
        }
    },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : MeasurementResultRepository {
    // The DAO gets a timestamp from dateTimeRepository.now() along with the result; the insert
    // runs in the external scope, so it completes even if the caller is cancelled while waiting in
    // join.
    override suspend fun insertMeasureLocationAndNetworkResult(result: MeasureLocationAndNetworkResult): Unit =
        externalCoroutineScope.launch(ioDispatcher) {
            DAppModuleLogger.d(TAG, "insertMeasureLocationAndNetworkResult: result = $result")
            db.dao().insertMeasureLocationAndNetworkResult(
                result,
                dateTimeRepository.now()
            )
        }.join()

    override suspend fun insertMeasureRttResult(result: MeasureRttResult): Unit =
        externalCoroutineScope.launch(ioDispatcher) {
            DAppModuleLogger.d(TAG, "insertMeasureRttResult: result = $result")
            db.dao().insertMeasureRttResult(
                result,
                dateTimeRepository.now()
            )
        }.join()

    // since, until and maxResultCount are passed to the DAO unchanged, nulls included, and each
    // returned row is mapped to its domain model.
    override suspend fun findRttMeasurementResults(
        since: Long?,
        until: Long?,
        maxResultCount: Int?,
    ): List<RttMeasurementResult> =
        withContext(ioDispatcher) {
            db.dao()
                .findRttMeasurementResults(since, until, maxResultCount)
                .map(RttMeasurementResultEntity::toDomainModel)
        }

    // The DAO matches measurements by string ids, so each MeasurementId is converted with toString
    // before the lookup; findAppData below does the same.
    override suspend fun findRttMeasurementDetails(measurementIds: List<MeasurementId>): List<RttMeasurementDetail> =
        withContext(ioDispatcher) {
            db.dao()
                .findRttMeasurementDetails(measurementIds.map(MeasurementId::toString))
                .map(RttMeasurementDetailEntity::toDomainModel)
        }

    override suspend fun findAppData(measurementIds: List<MeasurementId>): List<AppData> =
        withContext(ioDispatcher) {
            db.dao()
                .findAppData(measurementIds.map(MeasurementId::toString))
                .map(AppDataEntity::toDomainModel)
        }

    // Returns null and creates no file when all three lists are empty; otherwise the zip is
    // written in the external scope and its id is awaited.
    override suspend fun exportMeasurementResults(
        rttResults: List<RttMeasurementResult>,
        rttDetails: List<RttMeasurementDetail>,
        appData: List<AppData>,
    ): ExportedResultId? =
        if (!(rttResults.isEmpty() && rttDetails.isEmpty() && appData.isEmpty())) {
            externalCoroutineScope
                .async(ioDispatcher) {
                    // mkdirs returns false when the folder already exists, so its result is only
                    // logged and the export goes on either way.
                    val dir = filesDir.resolve(TEMP_DIR_NAME).apply {
                        val result = mkdirs()
                        DAppModuleLogger.d(TAG, "mkdirs: dirs = $this, result = $result")
                    }
                    // The clock value makes the zip name, so the same folder can hold several
                    // exports made at different times.
                    val dest = dir.resolve("dAppModuleResults_${dateTimeRepository.now()}.zip")
                    DAppModuleLogger.d(TAG, "exportMeasurementResults: dest = ${dest.toURI()}")
                    DAppModuleLogger.d(TAG, "	rttMeasurementResults = $rttResults")
                    DAppModuleLogger.d(TAG, "	rttMeasurementDetails = $rttDetails")
                    DAppModuleLogger.d(TAG, "	appData = $appData")
                    // use closes the ZipOutputStream after the entries are written, which also
                    // closes the buffered file stream beneath it.
                    dest.outputStream()
                        .buffered()
                        .let(::ZipOutputStream)
                        .use { zipOutputStream ->
                            csvWriter
                                .openAsync(zipOutputStream) {
                                    if (rttResults.isNotEmpty()) {
                                        // putNextEntry must come before writeRows so the rows land
                                        // in this entry; starting the next entry ends the one
                                        // before it.
                                        zipOutputStream.putNextEntry(ZipEntry("UdpRttResult.csv"))
                                        // getColumnValues turns each element into one CSV row.
                                        writeRows(rttResults.map(RttMeasurementResult::getColumnValues))
                                    }
                                    if (rttDetails.isNotEmpty()) {
                                        zipOutputStream.putNextEntry(ZipEntry("UdpRtt.csv"))
                                        writeRows(rttDetails.map(RttMeasurementDetail::getColumnValues))
                                    }
                                    if (appData.isNotEmpty()) {
                                        zipOutputStream.putNextEntry(ZipEntry("AppInfo.csv"))
                                        writeRows(appData.map(AppData::getColumnValues))
                                    }
                                }
                        }
                    // The id comes from the finished file, so uploadExportedResult and toFile can
                    // find the same file again.
                    dest.toExportedResultId()
                }
                .await()
        } else {
            null
        }

    override suspend fun uploadExportedResult(exportedResultId: ExportedResultId): Result<Unit> =
        withContext(ioDispatcher) {
            // runCatching turns any exception, including a toFile failure rethrown by getOrThrow
            // or a failed postLog call, into a failed Result instead of throwing.
            runCatching {
                val file = exportedResultId.toFile().getOrThrow()
                // The zip goes as a multipart form part named "file" with the file's own name and
                // the application/zip type.
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        file.name,
                        file.asRequestBody("application/zip".toMediaTypeOrNull())
                    )
                    .build()
                    .run {
                        apiService.postLog(this)
                    }
            }
        }

    // Deletes by time range in the external scope and waits for it; the value the DAO returns is
    // only logged.
    override suspend fun deleteMeasurements(since: Long?, until: Long?) {
        externalCoroutineScope.launch(ioDispatcher) {
            db.dao()
                .deleteMeasurements(since, until)
                .apply {
                    DAppModuleLogger.d(TAG, "deleteMeasurements: since = $since, until = $until, result = $this")
                }
        }.join()
    }

    // The ids are converted to strings for the DAO, as in the lookups above.
    override suspend fun deleteMeasurements(measurementIds: List<MeasurementId>) {
        externalCoroutineScope.launch(ioDispatcher) {
            db.dao()
                .deleteMeasurements(measurementIds.map(MeasurementId::toString))
                .apply {
                    DAppModuleLogger.d(TAG, "deleteMeasurements: measurementIds = $measurementIds, result = $this")
                }
        }.join()
    }

    override suspend fun deleteAllExportedResults() {
        externalCoroutineScope.launch(ioDispatcher){
            DAppModuleLogger.d(TAG, "deleteAllExportedResults")
            // Kotlin's deleteRecursively returns true when the folder is already missing and false
            // when any file in it could not be deleted; the result is only logged.
            filesDir.resolve(TEMP_DIR_NAME).deleteRecursively().apply {
                DAppModuleLogger.d(TAG, "deleteRecursively: result = $this")
            }
        }.join()
    }

    companion object {
        private const val TAG = "MeasurementResultRepositoryImpl"
        /**
         * The same folder name is used by exportMeasurementResults to create files and by
         * deleteAllExportedResults to clear them.
         */
        private const val TEMP_DIR_NAME = "temp"
    }
}
