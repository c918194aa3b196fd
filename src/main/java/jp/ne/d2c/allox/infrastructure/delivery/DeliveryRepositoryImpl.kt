/*
 * Sends ad delivery requests to the configured server as JSON POSTs and turns the replies into
 * DeliveryResponse values. The public methods request and requestAmazon2nd each load device data
 * from deviceRepository. Each builds a parameter object from that data, the RequestContext ids and
 * the SDK version, then serializes it and hands it to post. post opens an instrumented
 * HttpURLConnection, writes the body, accepts only 200 or 204 and parses the reply, raising every
 * failure as ALXException. Both public methods then write deliverySetId and traces back into the
 * shared RequestContext, so the next request carries the id the server returned.
 */
package jp.ne.d2c.allox.infrastructure.delivery

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import jp.ne.d2c.allox.domain.model.DeliveryResponse
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat
import jp.ne.d2c.allox.domain.repository.DeviceRepository
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.BannerAdRequestParam
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.conf.ALXConfig
import jp.ne.d2c.internal.common.delivery.AmazonParams
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKErrorParameter
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.exception.ALXSDKRequestError
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import org.json.JSONException

// 端末のデフォルトのHTTPプロパティのキー名
private const val PROPERTY_NAME = "http.agent"

// UserAgentを保存しておくSharedPreferenceのキー
private const val SP_USER_AGENT_KEY = "alx_user_agent"

internal class DeliveryRepositoryImpl(
    private val deviceRepository: DeviceRepository,
    config: ALXConfig
) {
    /**
     * Both values are read once at construction and kept for the life of this instance.
     */
    private val requestUrl: String = config.serverUrl
    private val sdkVersion: String = config.sdkVersion

    @Throws(ALXException::class)
    private fun post(request: String): DeliveryResponse {
        var result: DeliveryResponse

        // check request url length
        if (requestUrl.isEmpty()) {
            // An empty URL is rejected before any connection exists, so there is nothing to
            // disconnect on this path.
            ALXSDKLocalError.ServerUrl.let { error ->
                AlloxSDKLogger.e(error.errorMessage)
                throw ALXException(error)
            }
        }

        // This line is outside the try, so a malformed URL is not wrapped as NetworkFailure here;
        // request and requestAmazon2nd turn it into UnknownError.
        val request_ : URL = URL(requestUrl)
        // The cast assumes serverUrl uses http or https.
        val urlConnection: HttpURLConnection = FirebasePerfUrlConnection.instrument(request_.openConnection()) as HttpURLConnection

        val userAgent = System.getProperty(PROPERTY_NAME) ?: ""
        // A User-Agent stored under alx_user_agent wins; otherwise the system http.agent value is
        // used, or an empty string if that property is unset.
        val sp_userAgent = SharedPreferenceManager.getString(SP_USER_AGENT_KEY, userAgent)

        try {
            urlConnection.apply {
                requestMethod = "POST"
                // Redirects are not followed, so a 3xx reply reaches the status check below and
                // fails as HttpStatusCode.
                instanceFollowRedirects = false
                doOutput = true // POSTで使用時のみ
                connectTimeout = 60000 // ms
                readTimeout = 60000 // ms

                setRequestProperty("User-Agent", sp_userAgent)
                setRequestProperty("Content-Type", "application/json")
                AlloxSDKLogger.d(sp_userAgent)

                connect()
            }

            urlConnection.outputStream.use { stream ->
                // write request parameters & flush buffer
                AlloxSDKLogger.d("request:$request")
                stream.write(request.toByteArray(StandardCharsets.UTF_8))
                stream.flush()
            }

            // A 204 is treated like 200 and still goes through reading and parsing of the body.
            if (urlConnection.responseCode != HttpURLConnection.HTTP_OK &&
                urlConnection.responseCode != HttpURLConnection.HTTP_NO_CONTENT
            ) {
                // For example, a 500 reply is thrown as ALXException carrying HttpStatusCode(500),
                // after the code and message are logged.
                ALXSDKResponseError.HttpStatusCode(urlConnection.responseCode).let { error ->
                    AlloxSDKLogger.e("responseCode=" + urlConnection.responseCode + " msg=" + urlConnection.responseMessage)
                    throw ALXException(error)
                }
            } else {
                val responseString = urlConnection.inputStream.use { stream ->
                    stream.bufferedReader(StandardCharsets.UTF_8).use { reader -> reader.readText() }
                }

                AlloxSDKLogger.d("response:" + responseString)
                result = DeliveryResponseCompat.parseDeliveryResponse(responseString)
            }

        }
        catch(e: ALXException) {
            // Errors already raised as ALXException are rethrown as they are, so the generic catch
            // below does not rewrap them.
            throw e
        }
        catch (e: Exception) {
            // Any other exception becomes NetworkFailure, including I/O errors, timeouts and
            // exceptions thrown by parseDeliveryResponse. A null exception message becomes an
            // empty string.
            ALXSDKResponseError.NetworkFailure(e.message ?: "").let { error ->
                AlloxSDKLogger.e(error.errorMessage)
                throw ALXException(error, cause =  e)
            }
        } finally {
            // The disconnect runs on every path, including after a throw.
            urlConnection.disconnect()
        }

        // result is always assigned at this point, because the only branch that does not throw
        // sets it.
        return result
    }

    @Throws(ALXException::class)
    fun request(
        requestContext: RequestContext,
        requestParam: AdRequestParam,
        platforms: List<Int>
    ): DeliveryResponse {
        // Device data is loaded fresh on each request.
        val newnt = deviceRepository.load()

        // バナー広告のリクエストの場合のみサイズを設定する
        var requestParamのsize: String = ""
        // Only banner requests send a size; every other parameter type, and a null bannerSize,
        // sends an empty string.
        if (requestParam is BannerAdRequestParam) {
            requestParamのsize = requestParam.bannerSize ?: ""
        }

        val dreq = RequestParam(
            requestContext.placementId,
            platforms,
            requestContext.transactionId,
            requestParamのsize,
            requestContext.deliverySetId,
            newnt.networkType,
            newnt.osName,
            newnt.osVersion,
            newnt.carrierCode,
            newnt.model,
            sdkVersion,
            newnt.appID,
            newnt.appVersion,
            newnt.adId
        )

        val response = try {
            val jsonObject = dreq.toJson()
            // The JSONException handler below can only be reached from toJson, because post wraps
            // its own parse errors as ALXException.
            post(jsonObject.toString())
        } catch (e: JSONException) {
            ALXSDKRequestError.FailToEncode(ALXSDKErrorParameter.REQUEST_PARAM).let {
                AlloxSDKLogger.e(it.errorMessage)
                throw ALXException(it)
            }
        } catch (e: ALXException) {
            throw e
        }
        catch (e: Exception) {
            ALXSDKResponseError.UnknownError.let {
                AlloxSDKLogger.e(it.errorMessage)
                throw ALXException(it, cause = e)
            }
        }

        // On Success, the server's deliverySetId is stored for the next request. On Failure, the
        // id is cleared so the next request sends null, and the error is recorded on the context.
        when (response) {
            is DeliveryResponse.Success -> {
                requestContext.deliverySetId = response.deliverySetId
                requestContext.addTraces(response.traces)
            }
            is DeliveryResponse.Failure -> {
                requestContext.deliverySetId = null
                requestContext.addTraces(null)
                requestContext.addError(response.error)
            }
        }
        return response
    }

    @Throws(ALXException::class)
    fun requestAmazon2nd(
        requestContext: RequestContext,
        bannerAdRequestParam: BannerAdRequestParam,
        dc: String,
        amazonParams: AmazonParams?,
        hasAd: Boolean,
        platforms: List<Int>
    ): DeliveryResponse {
        val newnt = deviceRepository.load()

        // bannerSize is passed without a default. When amazonParams is null, all three Amazon
        // fields are null.
        val dreq = AmazonRequestParam(
            requestContext.placementId,
            platforms,
            requestContext.transactionId,
            bannerAdRequestParam.bannerSize,
            requestContext.deliverySetId,
            newnt.networkType,
            newnt.osName,
            newnt.osVersion,
            newnt.carrierCode,
            newnt.model,
            sdkVersion,
            newnt.appID,
            newnt.appVersion,
            newnt.adId,
            dc,
            hasAd,
            amazonParams?.amzn_b,
            amazonParams?.amzn_h,
            amazonParams?.amznslots
        )
        // This call sits before the try, so anything it throws reaches the caller without being
        // wrapped as UnknownError.
        val requestJson = dreq.toJson()

        val response = try {
            post(requestJson)
        } catch (e: ALXException) {
            throw e
        }
        catch (e: Exception) {
            ALXSDKResponseError.UnknownError.let {
                AlloxSDKLogger.e(it.errorMessage)
                throw ALXException(it, cause = e)
            }
        }

        // This updates the RequestContext in the same way as request, so both request paths share
        // one deliverySetId.
        when (response) {
            is DeliveryResponse.Success -> {
                requestContext.deliverySetId = response.deliverySetId
                requestContext.addTraces(response.traces)
            }
            is DeliveryResponse.Failure -> {
                requestContext.deliverySetId = null
                requestContext.addTraces(null)
                requestContext.addError(response.error)
            }
        }
        return response
    }
}
