/*
 * Public entry point of the module: it registers the module's objects in Dependencies, starts
 * WorkManager with the module's own configuration, and forwards measurement and app data calls to
 * use cases. Each public call logs its request and delegates to a use case that is resolved lazily
 * on first use. So initializeDAppModule must have run before any of them; otherwise retrieve
 * throws IllegalStateException. sendMeasurementResult queues an export, an upload and a delete
 * worker as one ordered chain under a unique work name and returns without waiting for them.
 */
package jp.co.ixvano.dappmodule.library

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import java.io.File
import java.util.concurrent.TimeUnit

import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.data.source.network.api.ApiService
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.CachedSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DeviceInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.LocationRepository
import jp.co.ixvano.dappmodule.library.domain.repository.MeasurementResultRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PacketRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.repository.RemoteSettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.SettingRepository
import jp.co.ixvano.dappmodule.library.domain.repository.TelephonyRepository
import jp.co.ixvano.dappmodule.library.domain.repository.WifiRepository
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest
import jp.co.ixvano.dappmodule.library.domain.request.GetAppDataRequest
import jp.co.ixvano.dappmodule.library.domain.request.MeasureLocationAndNetworkRequest
import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest
import jp.co.ixvano.dappmodule.library.domain.request.PutAppDataRequest
import jp.co.ixvano.dappmodule.library.domain.request.SendMeasurementResultRequest
import jp.co.ixvano.dappmodule.library.domain.result.MeasureLocationAndNetworkResult
import jp.co.ixvano.dappmodule.library.domain.result.MeasureRttResult
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.DeleteMeasurementsUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.ExportMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.GetAppDataUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureLocationAndNetworkUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.MeasureRttUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.PutAppDataUseCase
import jp.co.ixvano.dappmodule.library.domain.usecase.UploadMeasurementResultUseCase
import jp.co.ixvano.dappmodule.library.worker.DeleteMeasurementResultWorker
import jp.co.ixvano.dappmodule.library.worker.ExportMeasurementResultWorker
import jp.co.ixvano.dappmodule.library.worker.UploadMeasurementResultWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

import okhttp3.OkHttpClient

object DAppModule {

    /**
     * Scope without a dispatcher, so coroutines launched in it run on Dispatchers.Default;
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    internal val appScope = CoroutineScope(SupervisorJob())
    /**
     * Each lazy property calls retrieve once, on first access, and keeps that instance; the use
     * cases are registered as singletons, so this is the same object Dependencies caches.
     */
    private val measureLocationAndNetworkUseCase: MeasureLocationAndNetworkUseCase by lazy { Dependencies.retrieve(MeasureLocationAndNetworkUseCase::class.java) }
    private val measureRttUseCase: MeasureRttUseCase by lazy { Dependencies.retrieve(MeasureRttUseCase::class.java) }
    private val getAppDataUseCase: GetAppDataUseCase by lazy { Dependencies.retrieve(GetAppDataUseCase::class.java) }
    private val putAppDataUseCase: PutAppDataUseCase by lazy { Dependencies.retrieve(PutAppDataUseCase::class.java) }
    private val deleteMeasurementsUseCase: DeleteMeasurementsUseCase by lazy { Dependencies.retrieve(DeleteMeasurementsUseCase::class.java) }
    /**
     * getInstance runs only on first access, which in this object is in sendMeasurementResult,
     * after initializeDAppModule has set up WorkManager.
     */
    private val workManager: WorkManager by lazy { Dependencies.retrieve(WorkManager::class.java) }

    @JvmStatic
    suspend fun deleteMeasurements(request: DeleteMeasurementsRequest) {
        DAppModuleLogger.d("DAppModule", "deleteMeasurements: request = $request")
        // Suspends until the use case finishes; nothing is returned to the caller.
        deleteMeasurementsUseCase.invoke(request = request)
    }

    @JvmStatic
    suspend fun <T : Any> getAppData(request: GetAppDataRequest<T>): T? {
        DAppModuleLogger.d("DAppModule", "getAppData: request = $request")
        // Returns whatever the use case yields for the request, null included; T comes from the
        // request's type argument.
        return getAppDataUseCase.invoke(request = request)
    }

    /**
     * An extension on Application, so Kotlin callers reach it inside with(DAppModule), as
     * DAppModuleApplication does; the receiver supplies the package manager, the files directory
     * and, through initialize, the context.
     */
    @JvmStatic
    fun Application.initializeDAppModule() {
        // Registers every dependency; all are singletons except the File, which is created anew on each lookup
        Dependencies.initialize(applicationContext) {
            // Every lambda here runs on first retrieve, not now, so registration order does not
            // matter, and retrieve(Context::class.java) inside them gets the application context
            // that initialize registered.
            put(FusedLocationProviderClient::class.java, true) {
                LocationServices.getFusedLocationProviderClient(retrieve(Context::class.java))
            }
            put(OkHttpClient::class.java, true) { OkHttpClient.Builder().build() }
            // Providers and factories receive Dependencies so they can retrieve their own
            // dependencies when invoked, which happens on first lookup.
            put(ApiService::class.java, true) { ApiServiceProvider(Dependencies)() }
            put(DAppModuleDatabase::class.java, true) { DAppModuleDatabaseProvider(Dependencies)() }
            put(ConnectivityManager::class.java, true) {
                // getSystemService may return null; the !! turns that into a NullPointerException
                // at the first lookup of the service.
                retrieve(Context::class.java).getSystemService(ConnectivityManager::class.java)!!
            }
            put(TelephonyManager::class.java, true) {
                retrieve(Context::class.java).getSystemService(TelephonyManager::class.java)!!
            }
            put(WifiManager::class.java, true) {
                retrieve(Context::class.java).getSystemService(WifiManager::class.java)!!
            }
            put(PackageManager::class.java, true) { this@initializeDAppModule.packageManager }
            put(WorkManager::class.java, true) { WorkManager.getInstance(retrieve(Context::class.java)) }

            // The app's private internal storage directory, taken from the Application receiver.
            put(File::class.java, false) { this@initializeDAppModule.filesDir }
            put(JsonMapper::class.java, true) { JsonMapperProvider() }
            put(AppDataRepository::class.java, true) {
                AppDataRepositoryProvider(Dependencies)()
            }
            put(BuildInfoRepository::class.java, true) { BuildInfoRepositoryProvider() }
            put(CachedSettingRepository::class.java, true) {
                CachedSettingRepositoryProvider(Dependencies)()
            }
            put(DateTimeRepository::class.java, true) { DateTimeRepositoryProvider() }
            put(DeviceInfoRepository::class.java, true) { DeviceInfoRepositoryFactory(Dependencies)() }
            put(LocationRepository::class.java, true) {
                LocationRepositoryFactory(Dependencies)()
            }
            put(MeasurementResultRepository::class.java, true) {
                MeasurementResultRepositoryFactory(this@initializeDAppModule, Dependencies)()
            }
            put(PermissionRepository::class.java, true) { PermissionRepositoryFactory(Dependencies)() }
            put(RemoteSettingRepository::class.java, true) {
                RemoteSettingRepositoryFactory(Dependencies)()
            }
            put(SettingRepository::class.java, true) { SettingRepositoryFactory(Dependencies)() }
            put(TelephonyRepository::class.java, true) {
                TelephonyRepositoryProvider(Dependencies, this@initializeDAppModule)()
            }
            put(PacketRepository::class.java, true) { PacketRepositoryProvider(Dependencies)() }
            put(WifiRepository::class.java, true) { WifiRepositoryFactory(Dependencies)() }

            put(MeasureLocationAndNetworkUseCase::class.java, true) {
                MeasureLocationAndNetworkUseCaseFactory(Dependencies)()
            }
            put(MeasureRttUseCase::class.java, true) {
                MeasureRttUseCaseFactory(Dependencies)()
            }
            put(GetAppDataUseCase::class.java, true) { GetAppDataUseCaseFactory(Dependencies)() }
            put(PutAppDataUseCase::class.java, true) { PutAppDataUseCaseFactory(Dependencies)() }
            put(DeleteMeasurementsUseCase::class.java, true) {
                DeleteMeasurementsUseCaseProvider(Dependencies)()
            }
            put(ExportMeasurementResultUseCase::class.java, true) {
                ExportMeasurementResultUseCaseProvider(Dependencies)()
            }
            put(UploadMeasurementResultUseCase::class.java, true) {
                UploadMeasurementResultUseCaseProvider(Dependencies)()
            }
            put(DeleteMeasurementResultUseCase::class.java, true) {
                DeleteMeasurementResultUseCaseProvider(Dependencies)()
            }

            // Configuration that WorkManager is started with below; its provider is invoked there,
            // through retrieve.
            put(Configuration::class.java, true) { WorkerConfigurationProvider(Dependencies)() }
        }
        // Runs after the block, so Configuration is already registered. WorkManager.initialize
        // throws IllegalStateException when WorkManager is already set up; the isInitialized check
        // avoids that and lets this method be called again.
        if (!WorkManager.isInitialized()) WorkManager.initialize(Dependencies.retrieve(Context::class.java), Dependencies.retrieve(Configuration::class.java))
    }

    @JvmStatic
    suspend fun measureLocationAndNetwork(request: MeasureLocationAndNetworkRequest): MeasureLocationAndNetworkResult {
        DAppModuleLogger.d("DAppModule", "measureLocationAndNetwork: request = $request")
        return measureLocationAndNetworkUseCase.invoke(request = request)
    }

    @JvmStatic
    suspend fun measureRtt(request: MeasureRttRequest): MeasureRttResult {
        DAppModuleLogger.d("DAppModule", "measureRtt: request = $request")
        // last collects the whole flow and returns only its final result; it suspends until the
        // flow completes and throws NoSuchElementException if the flow emits nothing.
        return measureRttUseCase.invoke(request = request).last()
    }

    @JvmStatic
    suspend fun measureRttWithFlow(request: MeasureRttRequest): Flow<MeasureRttResult> {
        DAppModuleLogger.d("DAppModule", "measureRttWithFlow: request = $request")
        // Returns the flow itself, so callers can observe each intermediate result; the log line
        // is written when this is called, not when the flow is collected.
        return measureRttUseCase.invoke(request = request)
    }

    @JvmStatic
    suspend fun putAppData(request: PutAppDataRequest) {
        DAppModuleLogger.d("DAppModule", "putAppData: request = $request")
        putAppDataUseCase.invoke(request = request)
    }

    @JvmStatic
    fun sendMeasurementResult(request: SendMeasurementResultRequest) {
        DAppModuleLogger.d("DAppModule", "sendMeasurementResult: request = $request")
        // APPEND adds this chain after any unfinished work under the same name; if that earlier
        // work fails or is cancelled, the appended work is failed or cancelled too. Each then step
        // starts only after the previous worker succeeds and receives that worker's output as
        // input.
        workManager.beginUniqueWork(
            "jp.co.ixvano.dappmodule.library.DAppModule.sendMeasurementResult",
            ExistingWorkPolicy.APPEND,
            OneTimeWorkRequest.Builder(ExportMeasurementResultWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiresStorageNotLow(true).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("jp.co.ixvano.dappmodule.library.worker.ExportMeasurementResultWorker")
                .addTag("jp.co.ixvano.dappmodule.library.worker")
                .setInputData(
                    Data.Builder()
                        .put("exportSince", request.since)
                        .put("exportUntil", request.until)
                        .put("maxExportCount", request.maxResultCount)
                        .build()
                )
                .build()
        ).then(
            OneTimeWorkRequest.Builder(UploadMeasurementResultWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("jp.co.ixvano.dappmodule.library.worker.UploadMeasurementResultWorker")
                .addTag("jp.co.ixvano.dappmodule.library.worker")
                .build()
        ).then(
            OneTimeWorkRequest.Builder(DeleteMeasurementResultWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("jp.co.ixvano.dappmodule.library.worker.DeleteMeasurementResultWorker")
                .addTag("jp.co.ixvano.dappmodule.library.worker")
                .build()
        ).enqueue()
    }
}
