/*
 * Converts objects to and from JSON with Moshi. The default instance adds KotlinJsonAdapterFactory
 * with addLast, so it is tried after Moshi's built-in adapters.
 */
package jp.co.ixvano.dappmodule.library.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ixvano.dappmodule.library.domain.mapper.JsonMapper

/**
 * JsonMapper 実装
 */
class JsonMapperImpl(
    private val moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
) : JsonMapper {

    override fun <T> readValue(jsonString: String, cls: Class<T>): T? {
        val jsonAdapter = moshi.adapter(cls)
        // fromJson returns null for a JSON null and throws on malformed input.
        return jsonAdapter.fromJson(jsonString)
    }

    override fun writeValue(value: Any): String {
        // The adapter is picked from the runtime class of value.
        val jsonAdapter = moshi.adapter(value.javaClass)
        return jsonAdapter.toJson(value)
    }

}
