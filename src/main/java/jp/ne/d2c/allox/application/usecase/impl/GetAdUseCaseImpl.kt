/*
 * Loads an ad through IGetAdService and immediately sends its impression beacons through
 * ISendBeaconService. At debug log level it also measures response time against the start
 * timestamp ALXAdManager keeps for the transaction and records it on the request context. When
 * traces exist but no content came back, it opens the trace dialog. Any failure other than
 * ALXException is logged and rethrown as an UnknownError ALXException, so callers only ever see
 * ALXException.
 */
package jp.ne.d2c.allox.application.usecase.impl

import android.content.Context
import jp.ne.d2c.allox.application.usecase.IGetAdUseCase
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat
import jp.ne.d2c.allox.domain.model.TrackingType
import jp.ne.d2c.allox.domain.service.IGetAdService
import jp.ne.d2c.allox.domain.service.ISendBeaconService
import jp.ne.d2c.allox.infrastructure.trace.TraceViewer
import jp.ne.d2c.allox.sdk.ALXAdManager
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class GetAdUseCaseImpl(
    private val getAdService: IGetAdService,
    private val sendBeaconService: ISendBeaconService,
) : IGetAdUseCase {

    override fun loadAd(
        activityContext: Context,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
    ): Ad {
        try {
            val ad = getAdService.loadAd(
                requestContext, requestParam
            )
            val impressionUrls = DeliveryResponseCompat.findTrackingUrls(
                ad.deliveryResponse,
                TrackingType.Impression
            )
            AlloxSDKLogger.d("(imp) tracking url:$impressionUrls")
            sendBeaconService.send(impressionUrls)
            // Timing work runs only at debug level, so at other levels no response time is added
            // to the request context.
            if (AlloxSDKLogger.level == AlloxSDKLogger.AlloxLogLevel.DEBUG) {
                val nt = System.nanoTime()
                val endTime = String.format(
                    "endTime[placementId=%s, transactionId=%s]: %s",
                    requestContext.placementId, requestContext.transactionId,
                    ALXAdManager.getNowDateTime()
                )
                AlloxSDKLogger.d(endTime)
                // If no start time was recorded for this transaction, 0 is used as the start.
                val bt = ALXAdManager.beginTimeMap[requestContext.transactionId] ?: 0L
                // Dividing nanoseconds by 1,000,000 gives milliseconds; for example, 12,345,678 ns
                // becomes 12.345678, which the %.2f format below prints as 12.35.
                val responseTime = (nt - bt) / SECOND_TO_MICROSECOND.toDouble()
                val msec = String.format(
                    "responseTime[placementId=%s, transactionId=%s]: %.2fms",
                    requestContext.placementId, requestContext.transactionId, responseTime
                )
                AlloxSDKLogger.d(msec)
                val ms = String.format("%.2f", responseTime)
                requestContext.addResponseTime(ms)
            }
            // The dialog appears only when no content was returned, showing why the request came
            // back empty.
            if (requestContext.hasTraces() && ad.content == null) {
                TraceViewer.showDialog(activityContext, requestContext)
            }
            return ad
        } catch (e: ALXException) {
            throw e
        } catch (e: Exception) {
            val log = ALXSDKResponseError.UnknownError
            AlloxSDKLogger.e(log.errorMessage, e)
            throw ALXException(
                ALXSDKResponseError.UnknownError
            )
        }
    }

}
