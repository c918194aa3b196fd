/*
 * JobService that hands two string extras from a job to SmsReceiveService and ends the job at
 * once. onStartJob reads both extras by keys computed at runtime and copies them under other
 * computed keys into an intent aimed at SmsReceiveService. It starts that intent through
 * ApplicationContext.startLocalService, cancels its own job id in JobScheduler and reports the job
 * finished without a reschedule. No work continues after onStartJob returns.
 */
package com.ixvano.android.mascot.service;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class SmsJobService extends JobService {
    private static final boolean UI_LOG = false;
    private static final String TAG = "";

    public SmsJobService() {
    }

    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Does all its work synchronously before returning false, which tells JobScheduler nothing is
     * still running for this job.
     */
    public boolean onStartJob(JobParameters jobParameters) {
        BaseBundle mBundle = jobParameters.getExtras();
        int key = Integer.parseInt("") != 0 ? 1 : -68;
        int index = XorStringDecoder.lastIndexOf();
        String firstKey = XorStringDecoder.lastIndexOf(key, index * 2 % index != 0 ? TimerTextHelper.insert("", 28) : "");
        String firstExtra = null;
        if (Integer.parseInt("") == 0) {
            // getString returns null for a missing key; the null is passed on unchanged as the
            // extra for SmsReceiveService.
            firstExtra = mBundle.getString(firstKey);
            mBundle = jobParameters.getExtras();
        }

        int index1 = 1;
        int multiplier = 1;
        if (Integer.parseInt("") == 0) {
            index1 = XorStringDecoder.lastIndexOf();
            multiplier = 5;
        }
        String secondExtra = mBundle.getString(XorStringDecoder.lastIndexOf(-26, index1 * multiplier % index1 == 0 ? "" : TimerTextHelper.insert("", 117)));
        int index2 = XorStringDecoder.lastIndexOf();
        // The action for the intent is computed at runtime. setClass then makes it an explicit
        // intent, so only SmsReceiveService receives it.
        Intent serviceIntent = new Intent(XorStringDecoder.lastIndexOf(2475, index2 * 2 % index2 == 0 ? "" : XorStringDecoder.lastIndexOf(56, "")));
        serviceIntent.setClass(this, SmsReceiveService.class);
        int index3 = XorStringDecoder.lastIndexOf();
        serviceIntent.putExtra(XorStringDecoder.lastIndexOf(-29, index3 * 5 % index3 != 0 ? XorStringDecoder.lastIndexOf(64, "") : ""), firstExtra);
        int index4 = XorStringDecoder.lastIndexOf();
        serviceIntent.putExtra(XorStringDecoder.lastIndexOf(56, index4 * 4 % index4 != 0 ? XorStringDecoder.lastIndexOf(65, "") : ""), secondExtra);
        Context context = Integer.parseInt("") != 0 ? null : this.getApplicationContext();
        ((ApplicationContext) context).startLocalService(serviceIntent);
        Context context1 = Integer.parseInt("") != 0 ? null : this.getApplicationContext();
        int index5 = 1;
        int multiplier1 = 1;
        if (Integer.parseInt("") == 0) {
            index5 = XorStringDecoder.lastIndexOf();
            multiplier1 = 5;
        }
        String serviceName = XorStringDecoder.lastIndexOf(4, index5 * multiplier1 % index5 == 0 ? "" : TimerTextHelper.insert("", 29));
        JobScheduler scheduler = null;
        if (Integer.parseInt("") == 0) {
            // The scheduler is looked up on the application context by a service name computed at
            // runtime.
            scheduler = (JobScheduler) context1.getSystemService(serviceName);
        }
        // Cancelling by this job's own id removes it from the scheduler, so the same job id does
        // not run again; jobFinished with false also asks for no reschedule.
        scheduler.cancel(jobParameters.getJobId());
        this.jobFinished(jobParameters, false);
        return false;
    }

    /**
     * Returning false asks JobScheduler not to retry the job if it is stopped early.
     */
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
