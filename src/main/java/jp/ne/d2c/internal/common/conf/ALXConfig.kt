/*
 * Builds SDK settings from shared preferences: the stored environment picks the base URL, an
 * override URL can replace the request endpoint, and the Amazon key falls back to a constant.
 */
package jp.ne.d2c.internal.common.conf

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class ALXConfig private constructor(
    val serverUrl: String,
    val baseUrl: String,
    val amazonKey: String
) {

    companion object {
        private const val SP_AMAZON_KEY = "alx_amazon_key"
        private const val SP_AMAZON_VALUE = "jp.ne.d2c.allox.amazon_adapter.AMAZON_APP_KEY"
        private const val SP_ENV_KEY = "alx_environment"
        private lateinit var instance: ALXConfig
        private const val requestPath = "/2.0/s/sdk.json"
        private val lock = ReentrantLock()
        private const val SP_OVERWRITE_URL = "alx_overwrite_url"

        private const val SP_USER_AGENT_KEY = "alx_user_agent"
        private const val PROPERTY_NAME = "http.agent"

        fun getInstance(): ALXConfig {
            // The lock serializes callers so the preference reads and the user-agent write run one
            // at a time.
            lock.withLock {
                if (::instance.isInitialized) return instance
                val storedEnv: String = SharedPreferenceManager.getString(SP_ENV_KEY, "Production")
                // An unknown stored name makes valueOf throw, so the environment falls back to
                // Production.
                val env: Environment = try {
                    Environment.valueOf(storedEnv)
                } catch (e: IllegalArgumentException) {
                    Environment.Production
                }
                // Stores the JVM http.agent property only when no agent is saved yet, writing an
                // empty string if the property is unset.
                SharedPreferenceManager.getString(SP_USER_AGENT_KEY, "").let { agent ->
                    if (agent.isEmpty()) SharedPreferenceManager.putString(
                        SP_USER_AGENT_KEY,
                        System.getProperty(PROPERTY_NAME) ?: ""
                    )
                }
                val serverUrl = SharedPreferenceManager.getString(SP_OVERWRITE_URL, env.baseUrl + requestPath)
                val amazonKey = SharedPreferenceManager.getString(SP_AMAZON_KEY, SP_AMAZON_VALUE)
                AlloxSDKLogger.d("setting info")
                AlloxSDKLogger.d("serverUrl:$serverUrl")
                AlloxSDKLogger.d("baseUrl:${env.baseUrl}")
                AlloxSDKLogger.d("amazonKey:$amazonKey")
                return ALXConfig(serverUrl, env.baseUrl, amazonKey)
            }
        }
    }

    val sdkVersion: String = "1.7"
}
