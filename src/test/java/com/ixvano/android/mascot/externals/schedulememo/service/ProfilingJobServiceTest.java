package com.ixvano.android.mascot.externals.schedulememo.service;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

/**
 * The profiling upload job as the job scheduler starts it (job 300000, the ids ProfilingSendManager schedules).
 * onStartJob posts the send, then asks for the job scheduler under a hidden (blank) service name
 * (ProfilingJobService.onStartJob, TimerTextHelper.insert("", 4)); the system has no such service, and the
 * job stops with a NullPointerException when it cancels itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilingJobServiceTest {

    @Test
    public void startingTheJobStopsAtTheHiddenSchedulerName() throws Exception {
        ProfilingJobService service = Robolectric.buildService(ProfilingJobService.class).create().get();
        JobParameters params = jobParameters(300000, new PersistableBundle());

        NullPointerException stop = assertThrows(NullPointerException.class, () -> service.onStartJob(params));
        assertTrue(stop.getStackTrace()[0].getClassName().equals(ProfilingJobService.class.getName())
                && stop.getStackTrace()[0].getMethodName().equals("onStartJob"));
    }

    /** JobParameters has no public constructor: the first int is the job id; the rest stay empty. */
    private static JobParameters jobParameters(int jobId, PersistableBundle extras) throws Exception {
        Constructor<?> c = null;
        for (Constructor<?> each : JobParameters.class.getDeclaredConstructors()) {
            if (java.util.Arrays.asList(each.getParameterTypes()).contains(PersistableBundle.class)) {
                c = each;
            }
        }
        Class<?>[] types = c.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : jobId;
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                args[i] = extras;
            }
        }
        c.setAccessible(true);
        return (JobParameters) c.newInstance(args);
    }
}
