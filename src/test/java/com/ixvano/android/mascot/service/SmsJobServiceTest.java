package com.ixvano.android.mascot.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The SMS-push update job as the job scheduler runs it (SmsReceiveService schedules SmsJobService for an automatic
 * character update): onStartJob reads the job's extras under keys that start with Integer.parseInt(""), so the job
 * stops before it hands the push to SmsReceiveService.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsJobServiceTest {

    @Test
    public void theSmsPushJobStopsReadingItsExtras() {
        SmsJobService service = Robolectric.buildService(SmsJobService.class).create().get();
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> service.onStartJob(params));
        assertTrue(hasFrame(stop, SmsJobService.class.getName(), "onStartJob"));
    }
}
