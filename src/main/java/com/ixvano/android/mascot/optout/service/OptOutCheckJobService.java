/*
 * Runs a network-dependent opt-out check as a JobScheduler job with the fixed id 400000. The job
 * is scheduled again by hand after each run, not set up as a periodic job. onStartJob checks for a
 * user change, the license agreement (unless the run is forced) and roaming. It then starts an
 * opt-out request and a location-setting send in parallel, each with an OptOutResultForwarder
 * bound to this run's parameters. Each result goes back through a handler to
 * checkJobServiceContinue. Once neither executor is running, that method sends the operation log,
 * finishes the job, and either schedules the next run 24 hours out or cancels it.
 */
package com.ixvano.android.mascot.optout.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.IDimDefines;
import com.ixvano.android.mascot.auth.UserAccountStateManager;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationSettingSendExecutor;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.StartupUseCase;

import java.util.concurrent.TimeUnit;

public class OptOutCheckJobService extends JobService {
    private static final String BUNDLE_KEY_FORCE = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * 24 hours is 86,400,000 ms. It is used as the minimum latency of the next one-shot run.
     */
    private static final long JOB_INTERVAL = TimeUnit.HOURS.toMillis(24);
    /**
     * Both executors are created only when absent in onStartJob and cleared in onStopJob.
     * checkJobServiceContinue reads them to tell whether the other task is still running.
     */
    private OptOutRequestExecutor mOptOutRequestExecutor = null;
    private LocationSettingSendExecutor mLocationSettingSendExecutor = null;

    /**
     * Called after either result arrives. It returns early while either executor still reports
     * running, so the log send, jobFinished and rescheduling happen only after both tasks are
     * done.
     */
    private void checkJobServiceContinue(JobParameters jobParameters) {
        int parseInt = Integer.parseInt("");
        int seed;
        int divisor;
        int shift;
        if (parseInt != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = -112;
            divisor = seed;
        }
        // Decoded value is not used
        XorStringDecoder.decode(shift, seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(22, ""));
        ApplicationContext context = (ApplicationContext) (Integer.parseInt("") != 0 ? null : getApplicationContext());
        // A forced run keeps going whatever the license state. Otherwise a license that is no
        // longer agreed cancels the job here instead of scheduling it again.
        boolean canContinue = true;
        if (!isForceStartJob(jobParameters)) {
            if (!canStartJob(context)) {
                canContinue = false;
            }
        }
        if (this.mOptOutRequestExecutor != null) {
            if (this.mOptOutRequestExecutor.isRunning()) {
                return;
            }
        }
        if (this.mLocationSettingSendExecutor != null) {
            if (this.mLocationSettingSendExecutor.isRunning()) {
                return;
            }
        }
        int threadSeed;
        // Sends the opt-out operation log on a worker thread
        new Thread(new androidx.constraintlayout.helper.widget.a_2(this, 18), XorStringDecoder.decode(90, (threadSeed = XorStringDecoder.seed()) * 4 % threadSeed != 0 ? TimerTextHelper.decode("", 77) : "")).start();
        // False means no retry, because the next run is scheduled explicitly just below.
        jobFinished(jobParameters, false);
        if (canContinue) {
            // Scheduling with the same id replaces any pending job, so only one future run exists.
            scheduleInner(context, JOB_INTERVAL, null);
        } else {
            cancelJob(context);
        }
    }

    /**
     * Cancels by the same fixed id that scheduleInner uses. It does nothing when no scheduler is
     * available.
     */
    private static void cancelJob(Context context) {
        JobScheduler jobScheduler = getJobScheduler(context);
        if (jobScheduler != null) {
            jobScheduler.cancel(400000);
        }
    }

    @Nullable
    private static JobScheduler getJobScheduler(Context context) {
        try {
            int seed = XorStringDecoder.seed();
            return (JobScheduler) context.getSystemService(XorStringDecoder.decode(495, seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 72)));
        } catch (OptOutCheckJobException e) {
            return null;
        }
    }

    /**
     * Reads a boolean flag from the job extras and defaults to false when it is absent. This
     * includes the PersistableBundle.EMPTY extras that scheduleInner sets when given null.
     */
    private static boolean isForceStartJob(JobParameters jobParameters) {
        BaseBundle extras = jobParameters.getExtras();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.seed();
            factor = 4;
            divisor = seed;
        }
        String key;
        if (seed * factor % divisor == 0) {
            key = "";
        } else {
            key = TimerTextHelper.decode("", 115);
        }
        return extras.getBoolean(Integer.parseInt("") == 0 ? TimerTextHelper.decode(key, 5) : key, false);
    }

    /**
     * Static bridge that OptOutResultForwarder calls to reach the private location-result handler.
     */
    public static void onLocationSendResult(OptOutCheckJobService optOutCheckJobService, JobParameters jobParameters, LocationSettingSendExecutor.SendResultCode sendResultCode) {
        optOutCheckJobService.handleLocationSendResult(jobParameters, sendResultCode);
    }

    /**
     * Static entry point to the private sendOptOutLog.
     */
    public static void runOptOutLogTask(OptOutCheckJobService optOutCheckJobService) {
        optOutCheckJobService.sendOptOutLog();
    }

    /**
     * Static bridge that OptOutResultForwarder calls to reach the private opt-out-result handler.
     */
    public static void onOptOutResult(OptOutCheckJobService optOutCheckJobService, JobParameters jobParameters, OptOutRequestExecutor.OptOutResultCode optOutResultCode) {
        optOutCheckJobService.handleOptOutResult(jobParameters, optOutResultCode);
    }

    /**
     * Schedules a run 24 hours out, but only when the license is agreed and no job with id 400000
     * is pending. Because a pending job is left alone, repeated broadcasts do not push the next
     * run later. Exceptions of the job's own type are swallowed.
     */
    public static void schedule(Context context) {
        try {
            if (canStartJob(context)) {
                JobScheduler jobScheduler = getJobScheduler(context);
                if (jobScheduler != null) {
                    for (JobInfo id : jobScheduler.getAllPendingJobs()) {
                        if (id.getId() == 400000) {
                            return;
                        }
                    }
                    scheduleInner(context, JOB_INTERVAL, null);
                }
            }
        } catch (OptOutCheckJobException e) {
        }
    }

    /**
     * Cancels any pending run, then schedules one with zero latency and a true boolean in its
     * extras, which isForceStartJob reads. The run still waits for network.
     */
    public static void scheduleForceCheck(Context context) {
        cancelJob(context);
        PersistableBundle persistableBundle = new PersistableBundle();
        int seed = XorStringDecoder.seed();
        persistableBundle.putBoolean(XorStringDecoder.decode(1749, seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 41)), true);
        scheduleInner(context, 0, persistableBundle);
    }

    /**
     * Builds job 400000 for this service with the given minimum latency and required network type
     * 1 (any network). A null bundle is replaced by PersistableBundle.EMPTY.
     */
    private static void scheduleInner(Context context, long latency, PersistableBundle persistableBundle) {
        JobScheduler jobScheduler = getJobScheduler(context);
        if (jobScheduler != null) {
            jobScheduler.schedule(new JobInfo.Builder(400000, new ComponentName(context, OptOutCheckJobService.class)).setMinimumLatency(latency).setRequiredNetworkType(1).setExtras(persistableBundle == null ? PersistableBundle.EMPTY : persistableBundle).build());
        }
    }

    /**
     * The result code is not looked at. Only the continue check runs.
     */
    private void handleLocationSendResult(JobParameters jobParameters, LocationSettingSendExecutor.SendResultCode sendResultCode) {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(115, "");
        if (Integer.parseInt("") == 0) {
            // Decoded value is not used
            TimerTextHelper.decode(text, 87);
        }
        checkJobServiceContinue(jobParameters);
    }

    /**
     * On SUCCESS_OPT_OUT, while continuing is allowed, it sends the opt-out data lifecycle
     * trigger, clears the user-changed type and removes the activity stack, in that order. Every
     * other code goes straight to the continue check.
     */
    private void handleOptOutResult(JobParameters jobParameters, OptOutRequestExecutor.OptOutResultCode optOutResultCode) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 5;
            divisor = seed;
        }
        // Decoded value is not used
        XorStringDecoder.decode(shift, seed * 2 % divisor != 0 ? XorStringDecoder.decode(87, "") : "");
        int parseInt = Integer.parseInt("");
        UserAccountStateManager manager = null;
        ApplicationContext context = (ApplicationContext) (parseInt != 0 ? null : getApplicationContext());
        boolean canContinue = true;
        if (!isForceStartJob(jobParameters)) {
            if (!canStartJob(context)) {
                canContinue = false;
            }
        }
        switch (optOutResultCode) {
            case SUCCESS_OPT_OUT:
                if (canContinue) {
                    UserAccountStateManager userAccountStateManager = context.getUserAccountStateManager();
                    if (Integer.parseInt("") == 0) {
                        userAccountStateManager.sendDataLifecycleTriggerByOptOut(context);
                        manager = userAccountStateManager;
                    }
                    manager.clearUserChangedType();
                    ApplicationContext.removeAllActivityStack();
                }
                break;
            default:
                break;
        }
        checkJobServiceContinue(jobParameters);
    }

    /**
     * Checks the feature license agreement with argument 1. An OptOutCheckJobException counts as
     * not agreed.
     */
    private static boolean canStartJob(Context context) {
        try {
            return StartupUseCase.isAgreedFeatureLicense(context, 1);
        } catch (OptOutCheckJobException e) {
            return false;
        }
    }

    /**
     * Returns false when roaming blocks the request or the check throws. For example, roaming with
     * the roaming setting off gives false, so onStartJob schedules the next run 24 hours out and
     * returns false.
     */
    private boolean canStartRequest() {
        boolean canStart = true;
        try {
            if (!isFineRoamingAndSetting()) {
                return false;
            }
            return canStart;
        } catch (OptOutCheckJobException e) {
            return false;
        }
    }

    /**
     * True when the device is not roaming, or when VoiceAgentConfig allows roaming.
     */
    private boolean isFineRoamingAndSetting() {
        return !RoamingStateObserver.getInstance(getApplicationContext()).isRoaming()
                || VoiceAgentConfig.getInstance(getApplicationContext()).getRoaming();
    }

    /**
     * The location listener and the opt-out listener are separate OptOutResultForwarder instances,
     * each bound to this service and these parameters. It returns null if construction throws.
     */
    private LocationSettingSendExecutor.OnLocationSettingSendResultListener createLocationSendResultListener(JobParameters jobParameters) {
        try {
            return new OptOutResultForwarder(this, jobParameters);
        } catch (OptOutCheckJobException e) {
            return null;
        }
    }

    /**
     * Same forwarder type as the location listener, used here for the opt-out executor.
     */
    private OptOutRequestExecutor.OnOptOutResultListener createOnOptOutResultListener(JobParameters jobParameters) {
        try {
            return new OptOutResultForwarder(this, jobParameters);
        } catch (OptOutCheckJobException e) {
            return null;
        }
    }

    /**
     * Takes a wake lock of level 1 (partial) with a 5000 ms timeout, so it releases itself after 5
     * seconds if nobody releases it. It then hands the lock to AppOperationLog with the OPT_OUT
     * trigger. Exceptions of the job's own type are swallowed.
     */
    private void sendOptOutLog() {
        try {
            int seed = TimerTextHelper.seed();
            String serviceName;
            if (seed * 3 % seed != 0) {
                serviceName = XorStringDecoder.decode(89, "");
            } else {
                serviceName = "";
            }
            PowerManager powerManager = (PowerManager) getSystemService(Integer.parseInt("") == 0 ? TimerTextHelper.decode(serviceName, 851) : serviceName);
            int tagSeed = TimerTextHelper.seed();
            PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, TimerTextHelper.decode(tagSeed * 5 % tagSeed != 0 ? XorStringDecoder.decode(60, "") : "", 1705));
            int parseInt = Integer.parseInt("");
            AppOperationLog appOperationLog = null;
            int state;
            if (parseInt != 0) {
                state = 12;
                newWakeLock = null;
            } else {
                newWakeLock.acquire(5000);
                state = 6;
            }
            if (state != 0) {
                appOperationLog = new AppOperationLog(getApplicationContext());
            }
            appOperationLog.sendOperationLogWakeLock(getApplicationContext(), AppOperationLog.SendLogTrigger.OPT_OUT, null, false, newWakeLock);
        } catch (OptOutCheckJobException e) {
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // The user-change check runs before any gating, so it happens even on runs that are then
        // cancelled.
        UserChangeChecker.getInstance(getApplicationContext()).checkUserChange(IDimDefines.GetIdStatusTrigger.OPT_OUT_CHECK);
        // Only a forced run or an agreed license gets past this point.
        if (isForceStartJob(jobParameters) || canStartJob(getApplicationContext())) {
            boolean canStartRequest = canStartRequest();
            // When roaming blocks the request, the next run is scheduled and false is returned, so
            // the system treats this run as already over.
            if (canStartRequest) {
                if (this.mLocationSettingSendExecutor == null) {
                    this.mLocationSettingSendExecutor = new LocationSettingSendExecutor(this, createLocationSendResultListener(jobParameters));
                }
                if (this.mOptOutRequestExecutor == null) {
                    this.mOptOutRequestExecutor = new OptOutRequestExecutor(this, createOnOptOutResultListener(jobParameters));
                }
                // Both tasks start together. Whichever result arrives last lets
                // checkJobServiceContinue finish the job.
                this.mOptOutRequestExecutor.request(false);
                this.mLocationSettingSendExecutor.sendSettingValueIfNeeded();
            } else {
                scheduleInner(getApplicationContext(), JOB_INTERVAL, null);
            }
            // Returns true when both tasks were started, so the job stays active until jobFinished
            // is called in checkJobServiceContinue.
            return canStartRequest;
        }
        // Not allowed to run: the job finishes without retry and any pending run is cancelled.
        jobFinished(jobParameters, false);
        cancelJob(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (this.mLocationSettingSendExecutor != null) {
            this.mLocationSettingSendExecutor.cancelSendSettingValue();
            this.mLocationSettingSendExecutor = null;
        }
        if (this.mOptOutRequestExecutor != null) {
            this.mOptOutRequestExecutor.cancel();
            this.mOptOutRequestExecutor = null;
        }
        return false;
    }
}
