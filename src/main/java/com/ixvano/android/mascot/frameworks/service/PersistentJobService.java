/*
 * Schedules and cancels one JobScheduler job, id 200000, that runs this JobService. start
 * schedules it only while the device is interactive, with an override deadline of zero so it may
 * run at once. finish cancels it by the same id. onStartJob returns true without ever calling
 * jobFinished, so the job stays open until the system stops it, and onStopJob then asks for a
 * reschedule.
 */
package com.ixvano.android.mascot.frameworks.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class PersistentJobService extends JobService
{
    private static final String CLASS = "";

    public static void start(Context context) {
        String str = "";
        // Only schedule the job while the screen is interactive
        final int powerKey = XorStringDecoder.lastIndexOf();
        // The system service name is computed by XorStringDecoder.lastIndexOf and the result is
        // cast to PowerManager; a non-interactive device returns before anything is scheduled.
        if (!((PowerManager) context.getSystemService(XorStringDecoder.lastIndexOf(4, powerKey * 5 % powerKey == 0 ? str : TimerTextHelper.insert("", 46)))).isInteractive()) {
            return;
        }
        int schedulerKey = XorStringDecoder.lastIndexOf();
        Object systemService = context.getSystemService(XorStringDecoder.lastIndexOf(-62, schedulerKey * 5 % schedulerKey != 0 ? XorStringDecoder.lastIndexOf(17, "") : str));
        JobScheduler jobScheduler = null;
        JobInfo.Builder builder = null;
        ComponentName componentName;
        if (Integer.parseInt(str) != 0) {
            componentName = null;
        } else {
            jobScheduler = (JobScheduler) systemService;
            componentName = new ComponentName(context, PersistentJobService.class);
            // The id is fixed, so scheduling again replaces a pending job with the same id instead
            // of adding a second one.
            builder = new JobInfo.Builder(JobId.PERSISTENT, componentName);
        }
        // A zero override deadline lets the job run even when no other constraint has been met.
        builder.setOverrideDeadline(0L);
        jobScheduler.schedule(builder.build());
    }

    public static void finish(Context context) {
        final int seed = TimerTextHelper.insert();
        ((JobScheduler) context.getSystemService(TimerTextHelper.insert(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 85) : "", 92))).cancel(JobId.PERSISTENT);
    }

    @Override
    public boolean onStartJob(JobParameters params)
    {
        // Returning true tells the system that work is still in progress, which keeps the job held
        // open.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            // Passing true asks the scheduler to run the job again under its backoff policy.
            jobFinished(params, true);
            return true;
        } catch (PersistentJobServiceException unused) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private interface JobId
    {
        int PERSISTENT = 200000;
    }
}
