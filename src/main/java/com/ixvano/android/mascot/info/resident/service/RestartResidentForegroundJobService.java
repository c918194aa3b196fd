/*
 * Keeps the resident notification alive by scheduling a one-off job that, when run, restarts the
 * notification through ResidentNotificationController and then schedules itself again. schedule
 * adds the job only if no pending job has id 500000, while scheduleInner always submits one. Each
 * job is one-shot with a minimum delay, so the chain continues only because onStartJob calls
 * scheduleInner before finishing.
 */
package com.ixvano.android.mascot.info.resident.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.info.resident.ResidentNotificationController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.concurrent.TimeUnit;

public class RestartResidentForegroundJobService extends JobService {
    private static final String CLASS = "";
    /**
     * 24 hours is 86,400,000 ms, used as a minimum latency, so each run happens no sooner than a
     * day after scheduling and possibly later.
     */
    private static final long JOB_INTERVAL      = TimeUnit.HOURS.toMillis(24);
    private static final boolean DEBUG       = false;

    @Nullable
    private static JobScheduler getJobScheduler(final Context context) {
        final int check = TimerTextHelper.insert();
        return (JobScheduler) context.getSystemService(TimerTextHelper.insert(check * 3 % check != 0
                ? TimerTextHelper.insert("", 57) : "", 6));
    }

    /**
     * Safe to call repeatedly: a pending job with the same id makes it return without
     * rescheduling, so the existing delay is not restarted.
     */
    public static void schedule(final Context context) {
        try {
            final JobScheduler jobScheduler = getJobScheduler(context);
            if (jobScheduler == null) {
                return;
            }
            // This id must match the one scheduleInner builds with, or the duplicate check would
            // never find the job.
            final int jobId = 500000;
            for (final JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                if (jobInfo.getId() == jobId) {
                    return;
                }
            }
            scheduleInner(context);
        } catch (RestartResidentForegroundJobService$ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * Submits unconditionally; JobScheduler replaces any job already scheduled under the same id,
     * which restarts its delay.
     */
    private static void scheduleInner(final Context context) {
        final JobScheduler jobScheduler = getJobScheduler(context);
        if (jobScheduler == null) {
            return;
        }
        final int jobId = 500000;
        final JobInfo.Builder jobInfoBuilder =
                new JobInfo.Builder(jobId, new ComponentName(context, RestartResidentForegroundJobService.class));
        jobScheduler.schedule(Integer.parseInt("") != 0 ? null : jobInfoBuilder.setMinimumLatency(JOB_INTERVAL).build());
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Context context = this.getApplicationContext();
        if (Integer.parseInt("") == 0) {
            // The notification is restarted before the next run is scheduled.
            ResidentNotificationController.restartNotification(context);
            context = this.getApplicationContext();
        }
        scheduleInner(context);
        // Reporting the work done with no reschedule, and returning false, means the system adds
        // no retry; the next run exists only because of the scheduleInner call above.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        return false;
    }
}
