/*
 * Singleton entry point that builds an Interactor on a background thread, then routes ad loading,
 * rendering and action events to its presenters. setup must finish before any other call. loadAd
 * checks whether interactor is set and reports an ALXSdkException if it is not. renderAd and
 * onAction read interactor with no check. Each load runs on its own new thread, and its result
 * reaches the caller's handler through the main looper. At DEBUG log level, the first start time
 * of each transaction id is kept in beginTimeMap.
 */
package jp.ne.d2c.allox.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.interactor.Interactor
import jp.ne.d2c.allox.sdk.exception.ALXSdkException
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.CompleteAsyncTaskCallbacks
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.conf.ALXConfig
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKSetupError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger
import kotlin.concurrent.thread
import kotlin.concurrent.withLock

object ALXAdManager {
    var alxSetting: ALXSetting = ALXSetting()

    fun setup(context: Context, handler: () -> Unit, setting: ALXSetting? = null) {
        // A null setting leaves the current alxSetting unchanged. The assignment happens on the
        // caller's thread, before the worker thread starts.
        setting?.let { alxSetting = it }
        // The handler runs on this worker thread, not the main thread, and only after interactor
        // has been assigned.
        thread {
            // The lock makes concurrent setup calls run one after another. loadAd never takes it.
            lock.withLock {
                SharedPreferenceManager.init(context)
                val interactor = Interactor.setup(context, ALXConfig.getInstance())
                interactor.setupPresenter.setup(context = context)
                this.interactor = interactor
                handler()
            }
        }
    }

    @Deprecated("今後ALXSettingに移行予定")
    fun logLevel(level: Int) {
        // Keeps the last enum constant whose lvl equals level. Any level with no match falls back
        // to NONE.
        AlloxSDKLogger.level = AlloxSDKLogger.AlloxLogLevel.values().lastOrNull { it.lvl == level } ?: AlloxSDKLogger.AlloxLogLevel.NONE
    }

    fun loadNativeAd(
        activityContext: Context,
        placementId: String,
        request: ALXNativeAdRequestParam,
        handler: (Context, ALXAdResponse?, Throwable?) -> Unit
    ) {
        // The transaction id used in logs and errors is read from this RequestContext.
        loadAd(activityContext, RequestContext(placementId, RequestContext.Type.Native), request.toAdRequestParam(), handler)
    }

    internal fun loadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
        handler: (Context, ALXAdResponse?, Throwable?) -> Unit
    ) {
        // If setup has not assigned interactor yet, the call fails at once. The handler runs on
        // the caller's thread with a null response and an ALXSdkException carrying the Uncompleted
        // message.
        if (!::interactor.isInitialized) {
            ALXSDKSetupError.Uncompleted.apply {
                AlloxSDKLogger.e(this.errorMessage)
                handler(activityContext, null, ALXSdkException(requestContext.placementId, requestContext.transactionId, this.errorMessage))
            }
            return
        }

        if (AlloxSDKLogger.level == AlloxSDKLogger.AlloxLogLevel.DEBUG) {
            // Only the first load for a transaction id records a start time. A repeat with the
            // same id keeps the earlier value.
            if (! beginTimeMap.containsKey(requestContext.transactionId)) {
                // nanoTime is monotonic, so it suits elapsed-time measurement. The logged
                // timestamp is wall-clock time instead.
                beginTimeMap[requestContext.transactionId] = System.nanoTime()
                var strFormat = "beginTime[placementId=%s, transactionId=%s]: %s"
                var strMessage = String.format(
                    strFormat, requestContext.placementId, requestContext.transactionId, getNowDateTime())
                AlloxSDKLogger.d(strMessage)
            }
        }

        asyncLoadAd(activityContext, requestContext, requestParam, handler)
    }

    private fun asyncLoadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
        handler: (Context, ALXAdResponse?, Throwable?) -> Unit
    ) {
        AlloxSDKLogger.i("request ${requestContext.requestType.name} ad. (pid:${requestContext.placementId},tid:${requestContext.transactionId})")
        // The presenter's loadAd blocks this thread. Exceptions from it, or from building
        // ALXAdResponse, go to the catch block.
        thread {
            try {
                val response = interactor.getAdPresenter.loadAd(activityContext, requestContext, requestParam)
                AlloxSDKLogger.d("displayAdType: ${response.displayAdType}")
                val adResponse = ALXAdResponse(response, requestContext)
                val handler0 = Handler(Looper.getMainLooper())
                AlloxSDKLogger.i("succeed to request ${requestContext.requestType.name} ad. (pid:${requestContext.placementId},tid:${requestContext.transactionId})")
                // Posting to the main looper makes the handler run on the UI thread.
                handler0.post { handler(activityContext, adResponse, null) }
            } catch (e: Exception) {
                AlloxSDKLogger.i("failed to request ${requestContext.requestType.name} ad. (pid:${requestContext.placementId},tid:${requestContext.transactionId})")
                // As on the success path, the handler is posted to the main looper, so it runs on
                // the UI thread.
                val error = if (e is ALXException) {
                    ALXSdkException(requestContext.placementId, requestContext.transactionId, e.code.errorMessage)
                } else {
                    ALXSdkException(requestContext.placementId, requestContext.transactionId)
                }
                Handler(Looper.getMainLooper()).post { handler(activityContext, null, error) }
            }
        }
    }

    /**
     * Calls the render presenter on the calling thread and returns its View paired with a Long. It
     * passes success, failure and the callbacks through unchanged. If setup has not completed,
     * reading interactor throws.
     */
    internal fun renderAd(
        activityContext: Context,
        parent: ViewGroup?,
        requestContext: RequestContext,
        ad: Ad,
        success: () -> Unit,
        failure: (Throwable) -> Unit,
                          completeAsyncTaskCallbacks: CompleteAsyncTaskCallbacks?
    ) : Pair<View, Long> {

        return interactor.renderAdPresenter.render(activityContext, parent, requestContext, ad, success, failure, completeAsyncTaskCallbacks)
    }

    /**
     * Fires the event on a new thread and returns that thread, already started, so a caller can
     * join it.
     */
    fun onAction(event: ActionEvent, alxAd: ALXAd): Thread {
        return thread {
            interactor.actionPresenter.onFireEvent(alxAd.ad, event)
        }
    }

    /**
     * Nothing in this object writes this flag. isVideoExpanded lets apps read it but not set it.
     */
    internal var sAdVideoExpandFlag: Boolean = false
    fun isVideoExpanded() : Boolean {
        return sAdVideoExpandFlag
    }

    /**
     * Only setup's worker thread assigns this. loadAd checks isInitialized first to avoid the
     * exception thrown when an unassigned lateinit is read.
     */
    private lateinit var interactor: Interactor
    private val lock = ReentrantLock()

    val beginTimeMap: MutableMap<String, Long> = mutableMapOf()

    /**
     * Formats the current wall-clock time, down to milliseconds, in the default locale. Each call
     * creates a new formatter.
     */
    fun getNowDateTime(): String? {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }
}
