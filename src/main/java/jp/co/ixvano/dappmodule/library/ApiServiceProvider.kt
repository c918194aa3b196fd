/*
 * Builds the Retrofit client for the measurement API: it takes a shared OkHttpClient and a Context
 * from Dependencies, reads the base URL from a string resource, and parses JSON with Moshi.
 */
package jp.co.ixvano.dappmodule.library

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ixvano.dappmodule.library.data.source.network.api.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * ApiService
 *
 * @property dependencies
 */
internal class ApiServiceProvider(private val dependencies: Dependencies) : () -> ApiService {

    companion object {
        private const val BASEURL = "https://measure-api.example/api/v1/measure/"
    }

    override
    /**
     * Factoryを使ってApiService設定
     *
     * @return ApiService
     */
    fun invoke(): ApiService {
        val okHttpClient: OkHttpClient by dependencies

        // Retrofit rejects a base URL without a trailing "/". KotlinJsonAdapterFactory is added
        // last, so Moshi's built-in adapters handle standard types first and reflection covers the
        // remaining Kotlin classes.
        var retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(Dependencies.get<Context>().getString(R.string.measure_api_base_url_d_app))
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                )
            )
            .build()
        // create returns a proxy implementing ApiService whose calls run through this client and
        // converter.
        return retrofit.create(ApiService::class.java)
    }
}
