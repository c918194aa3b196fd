package jp.co.ixvano.dappmodule.library.sample

import java.util.Calendar

import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.SendMeasurementResultRequest

class SendMeasurementResultSample {

    fun sendMeasurementResultSample(){
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so 7 is the eighth month; hour, minute and second keep
        // the current time from getInstance.
        calendar.set(2024,7,1)
        //Start time of measurement result to be transmitted
        val since = calendar.timeInMillis
        // Same time of day as since, six days later.
        calendar.set(2024,7,7)
        //End time of measurement result to be transmitted
        val until = calendar.timeInMillis
        val maxResultCount = 10

        val request = SendMeasurementResultRequest.Builder()
            .since(since)
            .until(until)
            .maxResultCount(maxResultCount)
            .build()

        //Send the measurement results in the given range
        DAppModule.sendMeasurementResult(request)
    }

}
