package jp.co.ixvano.dappmodule.library.sample

import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.MeasureRttRequest
import jp.co.ixvano.dappmodule.library.domain.vo.MeasurementId
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MeasureRttSample {

    //RTT measurement processing example(Using Coroutine)
    fun measureRtt(){
        val id = MeasurementId.create()

        // runBlocking holds the calling thread until the awaited measurement returns; result is
        // the value DAppModule.measureRtt gives back.
        val result = runBlocking {
            async {
                val request = MeasureRttRequest.Builder(id).build()
                DAppModule.measureRtt(request)
            }.await()
        }
    }

    //RTT measurement processing example(Using Coroutine Flow)
    fun measureRttWithFlow(){
        val id = MeasurementId.create()

        // collect suspends until the flow completes, so the calling thread stays blocked for the
        // whole measurement.
        runBlocking {
            launch {
                val request = MeasureRttRequest.Builder(id).build()

                //Measure RTT
                val flow = DAppModule.measureRttWithFlow(request)

                //You can access the returned value every time through Flow.
                flow.collect {
                }
            }.join()
        }

    }
}
