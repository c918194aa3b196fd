/*
 * Builds a put-app-data request from a newly created measurement id and an application data
 * object, then calls the module inside runBlocking, so the method returns only after the launched
 * call completes.
 */
package jp.co.ixvano.dappmodule.library.sample

import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.PutAppDataRequest
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PutAppDataSample {

    fun putAppData(){
        val id = MeasurementId.create()
        //Specify any data class
        val data = YourAppData();

        runBlocking {
            launch {
                val request = PutAppDataRequest.Builder(id,data).build()

                DAppModule.putAppData(request)
            }.join()
        }
    }

}
