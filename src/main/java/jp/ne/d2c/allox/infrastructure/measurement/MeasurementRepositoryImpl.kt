/*
 * Sends a GET request to a measurement URL and only logs the outcome, returning nothing. The
 * User-Agent comes from a value saved in shared preferences, or else from the JVM's http.agent
 * property. Building the URL and opening the connection happen before the try, so an exception
 * from those steps reaches the caller instead of being logged.
 */
package jp.ne.d2c.allox.infrastructure.measurement

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import jp.ne.d2c.allox.domain.repository.MeasurementRepository
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

internal class MeasurementRepositoryImpl: MeasurementRepository {
    override fun request(url: String) {
        AlloxSDKLogger.d("URL=$url")

        val urlConnection = FirebasePerfUrlConnection.instrument(
            URL(url)
                .openConnection()
        ) as HttpURLConnection
        try {
            // orEmpty turns an unset system property into a non-null fallback for the preference
            // lookup.
            val defaultUserAgent = System.getProperty(PROPERTY_NAME).orEmpty()
            val sdkDefaultUserAgent: String =
                SharedPreferenceManager.getString(SP_USER_AGENT_KEY, defaultUserAgent)

            urlConnection.setRequestMethod("GET")
            urlConnection.doOutput = false
            // Redirects are not followed, so a 3xx response falls into the non-2xx branch and gets
            // logged.
            urlConnection.instanceFollowRedirects = false
            urlConnection.setRequestProperty("User-Agent", sdkDefaultUserAgent)
            urlConnection.connect()
            val responseCode: Int = urlConnection.responseCode
            if (200 <= responseCode && responseCode < 300) {
            } else {
                AlloxSDKLogger.d("response code:" + urlConnection.responseCode)
                AlloxSDKLogger.d("response message:" + urlConnection.responseMessage)
            }
        } catch (e: Exception) {
            // Any exception from connect or from reading the response is logged and not rethrown.
            AlloxSDKLogger.e("beacon send error", e)
            AlloxSDKLogger.e("failure: $url")
        } finally {
            // Runs on success and on failure, so the connection is released on every path once it
            // has been opened.
            urlConnection.disconnect()
        }
    }
}

private const val SP_USER_AGENT_KEY = "alx_user_agent"
private const val PROPERTY_NAME = "http.agent"
