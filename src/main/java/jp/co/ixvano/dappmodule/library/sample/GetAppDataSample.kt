/*
 * Fetches app data for a newly created measurement ID, with the result typed as YourAppData by the
 * class token given to the builder, and blocks the caller until the awaited value returns.
 */
package jp.co.ixvano.dappmodule.library.sample

import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.GetAppDataRequest
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class GetAppDataSample {
    fun getAppData() {
        val measurementId = MeasurementId.create()
        val appData: YourAppData? = runBlocking {
            async {
                val request: GetAppDataRequest<YourAppData> =
                    GetAppDataRequest.Builder(measurementId, YourAppData::class.java).build()
                DAppModule.getAppData(request)
            }.await()
        }
    }
}
