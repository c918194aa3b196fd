/*
 * Builds a delete request bounded by two epoch-millisecond instants taken from the
 * default-time-zone calendar, then runs it in a coroutine. The caller's thread stays blocked until
 * the deletion finishes.
 */
package jp.co.ixvano.dappmodule.library.sample

import java.util.Calendar
import jp.co.ixvano.dappmodule.library.DAppModule
import jp.co.ixvano.dappmodule.library.domain.request.DeleteMeasurementsRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DeleteMeasurementsSample {
    fun deleteMeasurements() {
        val calendar = Calendar.getInstance()

        // set(year, month, day) keeps the current time of day, so since and until share the same
        // clock time, six days apart.
        calendar.set(2024, Calendar.DECEMBER, 1)
        val since = calendar.timeInMillis

        calendar.set(2024, Calendar.DECEMBER, 7)
        val until = calendar.timeInMillis

        runBlocking {
            val job = launch {
                val request = DeleteMeasurementsRequest.Builder()
                    .since(since)
                    .until(until)
                    .build()
                DAppModule.deleteMeasurements(request)
            }

            job.join()
        }
    }
}
