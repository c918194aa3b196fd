package com.ixvano.android.mascot.optout.service;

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
 * The daily opt-out check as the job scheduler runs it: onStartJob first has UserChangeChecker check whether the
 * user changed (trigger OPT_OUT_CHECK); the check parses a hidden (blank) number with Integer.parseInt(""), so the
 * job stops there, before the opt-out request and the location-setting upload.
 */
@RunWith(RobolectricTestRunner.class)
public class OptOutCheckJobServiceTest {

    @Test
    public void theOptOutCheckJobStopsAtTheUserChangeCheck() {
        OptOutCheckJobService service = Robolectric.buildService(OptOutCheckJobService.class).create().get();
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class);

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> service.onStartJob(params));
        assertTrue(hasFrame(stop, OptOutCheckJobService.class.getName(), "onStartJob"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.auth.UserChangeChecker", "checkUserChange"));
    }
}
