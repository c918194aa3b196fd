package jp.co.ixvano.dappmodule.library.data.source.network.api

import jp.co.ixvano.dappmodule.library.data.source.network.api.json.GetSettingResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API service.
 */
internal interface ApiService {
    /**
     * Retrieves the setting.
     * @param operatorName The operator name.
     * @param apn The access point name.
     * @return The setting for this access point name.
     */
    @GET("setting")
    suspend fun getSetting(
        @Query("operatorName") operatorName: String,
        @Query("accessPointName") apn: String
    ): GetSettingResponse

    /**
     * Posts log.
     * @param body The multi-part body.
     */
    @POST("log")
    suspend fun postLog(@Body body: MultipartBody)
}
