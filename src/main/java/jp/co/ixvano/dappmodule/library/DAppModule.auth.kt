/*
 * Registers the module's objects in Dependencies at startup and queues export work for a single
 * measurement. initializeDAppModule only records creation lambdas; each single is built on its
 * first get and then cached, while a factory entry is built anew on every get. So registrations
 * may refer to one another in any order, but every get must come after initialization.
 * requestExportMeasurementResult builds a one-time work request and hands it to requestWorker.
 * requestWorker records the request id in the WorkerRepository and then enqueues the request under
 * one unique work name, so export requests run one after another rather than side by side.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context

import androidx.room.Room
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import jp.co.ixvano.dappmodule.library.data.AppDataRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.BuildInfoRepositoryImpl
import jp.co.ixvano.dappmodule.library.data.source.local.database.DAppModuleDatabase
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper
import jp.co.ixvano.dappmodule.library.domain.repository.AppDataRepository
import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import jp.co.ixvano.dappmodule.library.worker.ExportMeasurementResultWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * Connect and read timeouts in milliseconds, passed to getHttpClient: 1000 ms to open a
 * connection, 5000 ms to read.
 */
private const val API_CONNECT_TIMEOUT_MILLIS = 1000L
private const val API_READ_TIMEOUT_MILLIS = 5000L
/**
 * File name Room uses for the module's database.
 */
private const val DB_NAME = "d-app-module-database"
private const val TAG = "DAppModule"
/**
 * Shared tag added next to a per-worker tag, so work of different workers can be looked up or
 * cancelled together by this one tag.
 */
private const val WORKER_TAG_ALL = "jp.co.ixvano.dappmodule.library.worker"
private const val WORKER_TAG_DELETE_MEASUREMENT_RESULT =
    "jp.co.ixvano.dappmodule.library.worker.DeleteMeasurementResultWorker"
private const val WORKER_TAG_EXPORT_MEASUREMENT_RESULT =
    "jp.co.ixvano.dappmodule.library.worker.ExportMeasurementResultWorker"
private const val WORKER_TAG_UPLOAD_MEASUREMENT_RESULT =
    "jp.co.ixvano.dappmodule.library.worker.UploadMeasurementResultWorker"
/**
 * Unique work name; every request passed to requestWorker joins the same chain under it.
 */
private const val WORK_NAME_SEND_MEASUREMENT_RESULT =
    "jp.co.ixvano.dappmodule.library.DAppModule.sendMeasurementResult"

/**
 * d-アプリモジュールのAPIを公開するクラスです。
 */
object DAppModule {
    /**
     * JSONの変換を提供します。
     */
    val jsonMapper: JsonMapper get() = Dependencies.get()

    /**
     * Resolved on first use from the WorkManager single registered in initializeDAppModule;
     * touching it before initialization fails because get finds no definition.
     */
    private val workManager: WorkManager by lazy { Dependencies.get() }

    @JvmStatic
    fun initializeDAppModule(context: Context) {
        // initialize itself registers Context as the application context, so each get() below that
        // needs a Context resolves to it.
        Dependencies.initialize(context.applicationContext) {
            single<JsonSerializer> {
                KotlinxSerializationJsonSerializer(
                    json = Json {
                        // ignoreUnknownKeys lets JSON with fields the target class lacks still
                        // decode; allowSpecialFloatingPointValues lets NaN and Infinity be written
                        // and read instead of failing.
                        ignoreUnknownKeys = true
                        allowSpecialFloatingPointValues = true
                    },
                )
            }
            single<JsonMapper> {
                JsonMapperImpl(
                    get(),
                )
            }
            single<DAppModuleDatabase> {
                Room.databaseBuilder(
                    get(),
                    DAppModuleDatabase::class.java,
                    DB_NAME,
                ).build()
            }

            single<AppDataRepository> {
                // The four get() calls are resolved by constructor parameter type: JsonMapper,
                // DAppModuleDatabase, DateTimeRepository and the CoroutineScope single below.
                AppDataRepositoryImpl(
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            single<AuthRepository> {
                AuthHttpRepository(
                    get(),
                    get(),
                )
            }
            single {
                AuthController(
                    get<AuthRepository>(),
                    get<TokenManager>(),
                    get<ApplicationInfoRepository>(),
                    get<DAppModuleDatabase>(),
                )
            }

            single<DateTimeRepository> {
                DateTimeRepositoryImpl()
            }
            single<ApplicationInfoRepository> {
                ApplicationInfoRepositoryImpl(
                    get(),
                )
            }

            single<SubscriptionRepository> {
                SubscriptionHttpRepository(
                    get(),
                    get(),
                )
            }
            single<MeasurementRepository> {
                MeasurementRepositoryImpl(
                    get(),
                    get(),
                    get(),
                )
            }

            // Shared IO scope for work that must outlive its caller; SupervisorJob keeps one
            // failed child from cancelling the scope and its other children.
            single<CoroutineScope> {
                CoroutineScope(
                    Dispatchers.IO + SupervisorJob(),
                )
            }
            single {
                getHttpClient(
                    get(),
                    API_CONNECT_TIMEOUT_MILLIS,
                    API_READ_TIMEOUT_MILLIS,
                )
            }
            single<TokenManager> {
                TokenManagerImpl()
            }
            // factory, not single: a new ResourceRepositoryImpl is built and the resources are
            // read again on every get. With no type argument it is keyed by ResourceRepositoryImpl
            // itself, so it must be requested by that class.
            factory {
                val resources = get<Context>().resources
                ResourceRepositoryImpl(
                    Environment(
                        environment = resources.getString(R.string.environment_d_app),
                        authInfo = AuthInfo(
                            clientId = resources.getString(R.string.google_client_id_d_app),
                            platform = resources.getString(R.string.auth_platform_d_app),
                            version = resources.getInteger(R.integer.auth_version_d_app),
                        ),
                        gatewayInfo = GatewayInfo(
                            api = GatewayApi(
                                authApi = resources.getString(R.string.gateway_api_auth_api_d_app),
                                appApi = resources.getString(R.string.gateway_api_app_api_d_app),
                            ),
                        ),
                        slackUrl = resources.getString(R.string.slack_url_d_app),
                    ),
                )
            }
            single<BuildInfoRepository> {
                BuildInfoRepositoryImpl()
            }
            single<WorkerRepository> {
                WorkerRepositoryImpl(
                    get(),
                )
            }

            single {
                // Lazy like the other definitions, so WorkManager.getInstance runs on the first
                // lookup, not while initializeDAppModule runs.
                WorkManager.getInstance(get<Context>())
            }
        }
    }

    /**
     * 計測結果のエクスポート要求を発行します。
     */
    suspend fun requestExportMeasurementResult(mid: MeasurementId) {
        // The measurement id travels as its string form under KEY_MID in the worker's input data;
        // the request carries its own tag and the shared one.
        val request = OneTimeWorkRequestBuilder<ExportMeasurementResultWorker>()
            .setInputData(Data.Builder().run {
                putString(KEY_MID, mid.toString())
                build()
            })
            .addTag(WORKER_TAG_EXPORT_MEASUREMENT_RESULT)
            .addTag(WORKER_TAG_ALL)
            .build()

        requestWorker(request)
    }

    /**
     * Stores the request id before enqueueing. APPEND_OR_REPLACE appends to the unfinished chain
     * under the unique name, or starts a new chain when the existing one has failed or was
     * cancelled, so one failed export does not make later ones fail too.
     */
    private suspend fun requestWorker(request: OneTimeWorkRequest) {
        val workers = Dependencies.get<WorkerRepository>()
        workers.set(request.id.toString())
        workManager.enqueueUniqueWork(
            WORK_NAME_SEND_MEASUREMENT_RESULT,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }
}
