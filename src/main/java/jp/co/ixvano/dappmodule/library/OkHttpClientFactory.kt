/*
 * Builds an OkHttpClient with a 1 s connect timeout and a 5 s read timeout. The object is a
 * singleton, but each invoke creates a fresh client and interceptor.
 */
package jp.co.ixvano.dappmodule.library

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttpClientのFactoryです。
 */
object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor log nothing, so adding it produces no output until this
        // level is raised.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .connectTimeout(timeout = 1000, unit = TimeUnit.MILLISECONDS)
            .readTimeout(timeout = 5 * 1000, unit = TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
